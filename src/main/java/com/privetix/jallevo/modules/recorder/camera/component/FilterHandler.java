package com.privetix.jallevo.modules.recorder.camera.component;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Folds the effect list away when its time is up, unless auto-hiding was turned off meanwhile.
 */
class FilterHandler extends Handler {
    private final FilterPicker picker;

    FilterHandler(FilterPicker picker) {
        super(Looper.getMainLooper());
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (picker.autoHideActive) {
            picker.collapse();
        }
    }
}
