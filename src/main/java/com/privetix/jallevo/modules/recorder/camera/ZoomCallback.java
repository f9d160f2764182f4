package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;

/**
 * The zoom level picked on the bar goes to the camera; while the zoom moves its bar stays shown.
 */
class ZoomCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    ZoomCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        activity.setZoom((Integer) value);
        CameraRecorderActivity.showZoomControls();
    }
}
