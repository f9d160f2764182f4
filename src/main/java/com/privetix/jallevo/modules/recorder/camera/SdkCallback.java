package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;

/**
 * A login or logout: the login button shows it.
 */
class SdkCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    SdkCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        activity.loginButton.setChecked(Boolean.TRUE.equals(value));
    }
}
