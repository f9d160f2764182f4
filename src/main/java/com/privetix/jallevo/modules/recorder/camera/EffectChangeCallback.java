package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;

/**
 * An effect changed elsewhere (Integer) is marked in the effect list.
 */
class EffectChangeCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    EffectChangeCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        activity.filterPicker.setEffect((Integer) value);
    }
}
