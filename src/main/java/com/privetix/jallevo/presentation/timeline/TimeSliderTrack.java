/*
 * A LinearLayout that lays its children out side by side: the shorter constructors chain to the
 * three-argument one, which fixes the orientation.
 */
package com.privetix.jallevo.presentation.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of the story's frames along the timeline.
 */
public class TimeSliderTrack extends LinearLayout {

    public TimeSliderTrack(Context context) {
        this(context, null);
    }

    public TimeSliderTrack(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeSliderTrack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super has read the attributes, so it overrides any orientation given in the
        // layout.
        setOrientation(HORIZONTAL);
    }
}
