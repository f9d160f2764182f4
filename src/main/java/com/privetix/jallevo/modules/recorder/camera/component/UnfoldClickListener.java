package com.privetix.jallevo.modules.recorder.camera.component;

import android.view.View;

/**
 * A tap beside the open effect list closes it.
 */
class UnfoldClickListener implements View.OnClickListener {
    private final FilterPicker picker;

    UnfoldClickListener(FilterPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.collapse();
    }
}
