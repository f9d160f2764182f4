/*
 * Handles the camera-switch event by tearing the preview down, opening the other camera,
 * rebuilding the preview and showing the settings again.
 */
package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;
import com.privetix.jallevo.state.CameraSettings;
import com.privetix.jallevo.state.RecordStatus;

/**
 * Switches between the back and front camera while the preview runs.
 */
class CameraSwitchCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    CameraSwitchCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        if (RecordStatus.getState() != 1) {
            return;
        }
        activity.stopPreview();
        // The current side stored in CameraSettings picks the opposite camera; the event's value
        // itself is not read.
        if (CameraSettings.isFrontCamera()) {
            activity.openBackCamera();
        } else {
            activity.openFrontCamera();
        }
        activity.setupPreview();
        activity.settingBtns.show();
        RecordStatus.setState(1);
    }
}
