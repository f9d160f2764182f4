/*
 * Forwards each click on the camera button to the recorder screen's takePicture; the clicked view
 * is ignored.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

/**
 * The camera button: takes a photo.
 */
class CameraClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    CameraClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.takePicture();
    }
}
