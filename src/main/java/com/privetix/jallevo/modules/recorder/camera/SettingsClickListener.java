/*
 * Toggles the settings panel through an event, not by changing the view.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.view.View;

import com.privetix.jallevo.state.RecordStatus;

/**
 * The settings button: shows or hides the camera settings.
 */
class SettingsClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    SettingsClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends true when the panel is not VISIBLE (invisible or gone) and false when it is.
        RecordStatus.settingEvent.notifyListeners(activity.settingBtns.getVisibility() != View.VISIBLE);
    }
}
