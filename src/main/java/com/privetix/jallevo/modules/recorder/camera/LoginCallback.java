package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;
import com.privetix.jallevo.state.CameraSettings;

/**
 * A camera setting changed: the flash and zoom controls follow what the camera offers.
 */
class LoginCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    LoginCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        if ("maxZoom".equals(value) && CameraSettings.getMaxZoom() == 0) {
            activity.settingBtns.hideZoomSeekbar();
        }
    }
}
