package com.privetix.jallevo.modules.recorder.camera.component;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.jallevo.state.CameraSettings;
import com.privetix.jallevo.state.RecordStatus;

/**
 * The zoom bar's position (0 to 1, Float) becomes a zoom level of the camera (0 to its maximum).
 */
class ZoomSeekListener implements StateListener {
    ZoomSeekListener(SettingBtns buttons) {
    }

    @Override
    public void onStateChanged(Object value) {
        int level = Math.round((Float) value * CameraSettings.getMaxZoom());
        if (level != CameraSettings.getZoom()) {
            CameraSettings.setZoom(level);
            RecordStatus.zoomEvent.notifyListeners(level);
        }
    }
}
