/*
 * Reacts to the preview's release point; x and y are ignored.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

import com.privetix.jallevo.media.CameraView;
import com.privetix.jallevo.state.RecordStatus;

/**
 * Letting go of the held press stops the recording it started.
 */
class LongClickUpListener implements CameraView.OnTouchPointListener {
    private final CameraRecorderActivity activity;

    LongClickUpListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchPoint(int x, int y) {
        // The finger mark hides on every release, recording or not.
        activity.longClickLayout.setVisibility(View.GONE);
        // States 2 and 5 both stop the recording; any other state only hides the mark.
        if (RecordStatus.getState() == 2 || RecordStatus.getState() == 5) {
            activity.stopRecord();
        }
    }
}
