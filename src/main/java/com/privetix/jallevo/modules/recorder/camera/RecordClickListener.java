package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

import com.privetix.jallevo.state.RecordStatus;

/**
 * The record and stop buttons: starts a recording from the preview, or stops the running one.
 */
class RecordClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    RecordClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int state = RecordStatus.getState();
        if (state == 1) {
            activity.startRecord();
        } else if (state == 2 || state == 5) {
            activity.stopRecord();
        }
    }
}
