package com.privetix.jallevo.modules.recorder.camera.component;

import android.view.View;

/**
 * A tap on an effect picks it and keeps the list open a while longer.
 */
class ItemClickListener implements View.OnClickListener {
    private final FilterPicker picker;

    ItemClickListener(FilterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.setEffect(((EffectItemView) v).effectId);
        picker.hideTimeout = 5000;
    }
}
