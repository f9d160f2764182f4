/*
 * Drives the settings panel's show and hide from an event value.
 */
package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;

/**
 * Shows (true) or hides (false) the camera settings.
 */
class SettingCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    SettingCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        // Only Boolean.TRUE shows the panel; false, null or any other value hides it.
        if (Boolean.TRUE.equals(value)) {
            activity.settingBtns.show();
        } else {
            activity.settingBtns.hide();
        }
    }
}
