package com.privetix.jallevo.presentation.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The editor's timeline: the clip track, the track items over it and the range bar.
 */
public class TimeSlider extends FrameLayout {

    public TimeSlider(Context context) {
        super(context);
    }

    public TimeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
