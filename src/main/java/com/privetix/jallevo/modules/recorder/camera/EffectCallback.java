/*
 * Passes effect events on to the recorder screen's camera view.
 */
package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;

/**
 * The picked effect (Integer) goes to the preview.
 */
class EffectCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    EffectCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        // With no cameraView the effect is dropped, not kept for later; a non-Integer value makes
        // the cast throw.
        if (activity.cameraView != null) {
            activity.cameraView.setEffect((Integer) value);
        }
    }
}
