package com.privetix.jallevo.modules.recorder.camera.component;

import android.view.MotionEvent;
import android.view.View;

import com.privetix.jallevo.modules.recorder.camera.CameraRecorderActivity;

/**
 * Attaches itself to the zoom bar's slider: while it is held the bar stays; when it is let go the
 * bar's time starts again.
 */
class ZoomTouchListener implements View.OnTouchListener {
    ZoomTouchListener(SettingBtns buttons) {
        buttons.zoomSeekbar.setOnTouchSliderListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            CameraRecorderActivity.requestStop();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            CameraRecorderActivity.showZoomControls();
        }
        return false;
    }
}
