package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

import com.privetix.uploadlib.UploaderService;

/**
 * Confirms leaving while an upload runs: the upload stops and the app closes.
 */
class UploadCancelClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    UploadCancelClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (UploaderService.getInstance() != null) {
            UploaderService.getInstance().pauseQueue();
        }
        activity.exitApp();
    }
}
