package com.privetix.jallevo.modules.recorder.camera.component;

import android.view.View;

/**
 * The effect button opens the list, which folds away by itself after 5 s, or closes it.
 */
class ToggleButtonClickListener implements View.OnClickListener {
    private final FilterPicker picker;

    ToggleButtonClickListener(FilterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        if (picker.collapsed) {
            picker.expand();
            picker.startAutoHide();
        } else {
            picker.collapse();
        }
    }
}
