/*
 * A plain LinearLayout subclass; each of its constructors forwards its arguments unchanged to
 * LinearLayout, so it can be built in code or inflated from a layout.
 */
package com.privetix.jallevo.presentation.editorv2.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a clip's frames on the editor timeline.
 */
public class EditorTimeSliderTrack extends LinearLayout {

    public EditorTimeSliderTrack(Context context) {
        super(context);
    }

    /**
     * The constructor used by layout inflation.
     */
    public EditorTimeSliderTrack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditorTimeSliderTrack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
