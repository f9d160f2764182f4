/*
 * A FrameLayout with no added behavior; each constructor hands its arguments to the matching
 * FrameLayout constructor, so children stack by their own gravity and margins.
 */
package com.privetix.jallevo.presentation.timeline;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the items (effects, subtitles) laid over a timeline track.
 */
public class TrackItemsContainer extends FrameLayout {

    public TrackItemsContainer(Context context) {
        super(context);
    }

    public TrackItemsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackItemsContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
