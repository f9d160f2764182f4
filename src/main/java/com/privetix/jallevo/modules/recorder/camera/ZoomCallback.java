package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;

/**
 * While the zoom moves its bar stays shown.
 */
class ZoomCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    ZoomCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        CameraRecorderActivity.showZoomControls();
    }
}
