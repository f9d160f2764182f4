/*
 * Opens the category selector's wheel when a finger lifts off the view.
 */
package com.privetix.privetixPublisher;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lifting the finger off the category selector opens its list.
 */
class SortTouchListener implements View.OnTouchListener {
    private final PublisherActivityBase activity;

    SortTouchListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.sortSelector.openWheel();
        }
        // Returning true consumes every touch event, so the view's own click handling does not run
        // for it.
        return true;
    }
}
