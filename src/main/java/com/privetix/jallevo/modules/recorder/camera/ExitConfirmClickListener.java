/*
 * Calls the recorder screen's exitApp on any click of the view it is set on; the view itself is
 * not read.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

/**
 * Confirms leaving while a recording runs.
 */
class ExitConfirmClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    ExitConfirmClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitApp();
    }
}
