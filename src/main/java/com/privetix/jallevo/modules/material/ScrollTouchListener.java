/*
 * Loads the next page when a touch lifts while the end of the list is on screen. This happens only
 * after a scan has finished and while lastId is still below the size of the file list.
 */
package com.privetix.jallevo.modules.material;

import android.view.MotionEvent;
import android.view.View;

/**
 * Scrolled to the end of the list: the next page of files is shown.
 */
class ScrollTouchListener implements View.OnTouchListener {
    private final ImportActivity activity;

    ScrollTouchListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && activity.scanned
                && activity.fileList != null && activity.lastId < activity.fileList.size()) {
            View content = activity.scrollView.getChildAt(0);
            // getChildAt(0) is the scroll view's single content child. When its bottom is at or
            // above the bottom of the visible window, the list has been scrolled to its end.
            if (content != null && content.getBottom() <= activity.scrollView.getScrollY() + activity.scrollView.getHeight()) {
                activity.loadHandler.sendEmptyMessage(0);
            }
        }
        // Returning false passes the event on to the scroll view, so scrolling still works.
        return false;
    }
}
