package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;

/**
 * A filter key picks its effect (Integer) in the effect list.
 */
class KeyEffectCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    KeyEffectCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        activity.filterPicker.setEffect((Integer) value);
    }
}
