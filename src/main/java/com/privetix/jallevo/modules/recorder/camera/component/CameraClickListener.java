package com.privetix.jallevo.modules.recorder.camera.component;

import android.view.View;

import com.privetix.jallevo.state.CameraSettings;

/**
 * The camera button asks for the other camera (CameraSettings.cameraSwitchEvent).
 */
class CameraClickListener implements View.OnClickListener {
    CameraClickListener(SettingBtns buttons) {
    }

    @Override
    public void onClick(View v) {
        CameraSettings.cameraSwitchEvent.notifyListeners(!CameraSettings.isFrontCamera());
    }
}
