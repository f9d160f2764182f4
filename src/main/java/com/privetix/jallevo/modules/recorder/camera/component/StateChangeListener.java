/*
 * Keeps the setting buttons in step with CameraSettings. Each notification passes only the key of
 * the setting that changed, as a string, and the current value is read back from CameraSettings
 * rather than from the argument. Keys other than "flash", "maxZoom" and "audio" are ignored.
 */
package com.privetix.jallevo.modules.recorder.camera.component;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.jallevo.state.CameraSettings;

/**
 * The buttons follow the camera settings: the flash button its state, the zoom bar whether the
 * camera can zoom.
 */
class StateChangeListener implements StateListener {
    private final SettingBtns buttons;

    StateChangeListener(SettingBtns buttons) {
        this.buttons = buttons;
    }

    @Override
    public void onStateChanged(Object setting) {
        if ("flash".equals(setting)) {
            buttons.flashButton.setChecked(CameraSettings.isFlashOn());
        } else if ("maxZoom".equals(setting)) {
            // A maximum above 0 shows the bar only while seekbarVisible is true; otherwise neither
            // branch runs and the bar keeps its visibility. A maximum of 0 hides it but keeps its
            // space (INVISIBLE).
            if (CameraSettings.getMaxZoom() > 0 && buttons.seekbarVisible) {
                buttons.zoomSeekbar.setVisibility(SettingBtns.VISIBLE);
            } else if (CameraSettings.getMaxZoom() == 0) {
                buttons.zoomSeekbar.setVisibility(SettingBtns.INVISIBLE);
            }
        } else if ("audio".equals(setting)) {
            buttons.muteButton.setChecked(!CameraSettings.isAudioEnabled());
        }
    }
}
