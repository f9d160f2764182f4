/*
 * Hands any click to the end screen's unregisterAndFinish; the clicked view is not read.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

/**
 * Confirms leaving before the recording is saved.
 */
class ExitDialogClickListener implements View.OnClickListener {
    private final CameraRecEndActivity activity;

    ExitDialogClickListener(CameraRecEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.unregisterAndFinish();
    }
}
