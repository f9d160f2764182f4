/*
 * Finishes the end screen directly on any click; unlike ExitDialogClickListener it skips
 * unregisterAndFinish.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

/**
 * "Record more": back to the recorder.
 */
class SaveLostClickListener implements View.OnClickListener {
    private final CameraRecEndActivity activity;

    SaveLostClickListener(CameraRecEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
