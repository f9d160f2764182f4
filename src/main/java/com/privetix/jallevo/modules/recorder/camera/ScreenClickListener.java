/*
 * Hands every click to the recorder screen's exitToScreenRecorder; ToggleClickListener and
 * ToggleScreenClickListener make the same call.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

/**
 * The screen button: goes to the screen recorder.
 */
class ScreenClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    ScreenClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitToScreenRecorder();
    }
}
