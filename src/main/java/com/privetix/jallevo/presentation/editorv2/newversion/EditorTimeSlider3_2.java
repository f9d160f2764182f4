package com.privetix.jallevo.presentation.editorv2.newversion;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.privetix.jallevo.databinding.ViewEditorTimeSlider32Binding;

/**
 * The version 3 editor timeline, built from R.layout.view_editor_time_slider3_2: the media row
 * with its two tracks, their items, range bars and tool bars.
 */
public class EditorTimeSlider3_2 extends FrameLayout {

    public EditorTimeSlider3_2(Context context) {
        this(context, null);
    }

    public EditorTimeSlider3_2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditorTimeSlider3_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewEditorTimeSlider32Binding.inflate(LayoutInflater.from(context), this, true);
    }
}
