package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

import com.privetix.jallevo.media.CameraView;
import com.privetix.jallevo.state.RecordStatus;

/**
 * A press held on the preview starts a recording (from the preview, state 1) and marks the finger
 * while it is held.
 */
class LongClickDownListener implements CameraView.OnTouchPointListener {
    private final CameraRecorderActivity activity;

    LongClickDownListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchPoint(int x, int y) {
        if (RecordStatus.getState() != 1) {
            return;
        }
        activity.longClickLayout.setVisibility(View.VISIBLE);
        activity.startRecord();
    }
}
