package com.privetix.jallevo.modules.recorder.camera.component;

import android.view.MotionEvent;
import android.view.View;

/**
 * Scrolling the vertical effect list keeps it open another 5 s; the touch goes on to the scroll.
 */
class VerticalTouchListener implements View.OnTouchListener {
    private final FilterPicker picker;

    VerticalTouchListener(FilterPicker picker) {
        this.picker = picker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        picker.hideTimeout = 5000;
        return false;
    }
}
