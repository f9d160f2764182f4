package com.privetix.jallevo.modules.recorder.camera.component;

import android.view.View;

import com.privetix.jallevo.state.RecordStatus;

/**
 * The flash button asks for the flash on or off (RecordStatus.flashEvent).
 */
class FlashClickListener implements View.OnClickListener {
    private final SettingBtns buttons;

    FlashClickListener(SettingBtns buttons) {
        this.buttons = buttons;
    }

    @Override
    public void onClick(View v) {
        buttons.flashButton.toggle();
        RecordStatus.flashEvent.notifyListeners(buttons.flashButton.isChecked());
    }
}
