package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

import com.privetix.jallevo.state.RecordStatus;

/**
 * The pause button of a running recording: pauses it, or goes on after a pause.
 */
class RecToggleClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    RecToggleClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (RecordStatus.getState() == 2) {
            activity.resumeRecording();
        } else if (RecordStatus.getState() == 5) {
            activity.pauseRecording();
        }
    }
}
