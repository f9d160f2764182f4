package com.privetix.jallevo.presentation.editorv2.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One media clip's place on the timeline: its frames, items and range bar.
 */
public class MediaTrackHolder extends FrameLayout {

    public MediaTrackHolder(Context context) {
        super(context);
    }

    public MediaTrackHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaTrackHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
