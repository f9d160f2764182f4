package com.privetix.jallevo.modules.recorder.camera.component;

import android.view.View;

import com.privetix.jallevo.state.CameraSettings;

/**
 * The mute button: the next recordings are made without (checked) or with sound.
 */
class MuteClickListener implements View.OnClickListener {
    private final SettingBtns buttons;

    MuteClickListener(SettingBtns buttons) {
        this.buttons = buttons;
    }

    @Override
    public void onClick(View v) {
        buttons.muteButton.toggle();
        CameraSettings.setAudioEnabled(!buttons.muteButton.isChecked());
    }
}
