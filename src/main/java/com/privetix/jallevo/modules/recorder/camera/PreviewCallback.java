/*
 * Pauses or restores the camera preview on the preview event.
 */
package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;
import com.privetix.jallevo.state.RecordStatus;

/**
 * Stops (false) or starts again (true) the preview while nothing records.
 */
class PreviewCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    PreviewCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        // Boolean.FALSE stops in any state; true, null or any other value resumes only from state
        // 0 and then sets state 1.
        if (Boolean.FALSE.equals(value)) {
            activity.stopPreview();
        } else if (RecordStatus.getState() == 0) {
            activity.resumePreview();
            RecordStatus.setState(1);
        }
    }
}
