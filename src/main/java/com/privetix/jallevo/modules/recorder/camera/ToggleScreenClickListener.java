/*
 * On confirmation calls the recorder screen's exitToScreenRecorder, the same call the screen and
 * toggle buttons make; the view is ignored.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

/**
 * Confirms switching to the running screen recording.
 */
class ToggleScreenClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    ToggleScreenClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitToScreenRecorder();
    }
}
