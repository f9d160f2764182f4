/*
 * Passes flash events to the recorder screen's setFlash.
 */
package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;

/**
 * Turns the flash on or off (Boolean).
 */
class FlashCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    FlashCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        // The value must be a Boolean; null fails on unboxing and another type fails the cast.
        activity.setFlash((Boolean) value);
    }
}
