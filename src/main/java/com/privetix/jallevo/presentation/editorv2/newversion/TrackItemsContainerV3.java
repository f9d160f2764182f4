/*
 * A FrameLayout subclass that adds nothing of its own; the three constructors pass straight
 * through to FrameLayout, so children are stacked and placed by their layout params.
 */
package com.privetix.jallevo.presentation.editorv2.newversion;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the items laid over a version 3 timeline track.
 */
public class TrackItemsContainerV3 extends FrameLayout {

    public TrackItemsContainerV3(Context context) {
        super(context);
    }

    /**
     * Called when the view is inflated from XML.
     */
    public TrackItemsContainerV3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackItemsContainerV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
