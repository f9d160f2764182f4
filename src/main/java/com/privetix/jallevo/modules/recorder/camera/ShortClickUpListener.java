package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.jallevo.media.CameraView;
import com.privetix.jallevo.state.RecordStatus;

/**
 * A tap on the preview focuses there; while recording it shows the overlay with the recording's
 * controls instead.
 */
class ShortClickUpListener implements CameraView.OnTouchPointListener {
    private final CameraRecorderActivity activity;

    ShortClickUpListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchPoint(int x, int y) {
        if (RecordStatus.getState() == 2 || RecordStatus.getState() == 5) {
            activity.showOverlay();
        } else if (activity.cameraView != null) {
            activity.cameraView.autoFoucs(x, y);
        }
    }
}
