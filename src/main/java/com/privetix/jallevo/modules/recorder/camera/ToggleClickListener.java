/*
 * Sends every click on the camera/screen switch to exitToScreenRecorder, the same call
 * ScreenClickListener makes; the view is ignored.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

/**
 * The camera/screen switch: goes to the screen recorder.
 */
class ToggleClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    ToggleClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitToScreenRecorder();
    }
}
