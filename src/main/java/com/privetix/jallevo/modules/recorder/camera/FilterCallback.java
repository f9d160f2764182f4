/*
 * Maps the effect-list event onto the recorder screen's FilterPicker, expanding or collapsing it.
 */
package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.core.event.EventCallback;

/**
 * Opens (true) or closes (false) the effect list.
 */
class FilterCallback implements EventCallback {
    private final CameraRecorderActivity activity;

    FilterCallback(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        // Only Boolean.TRUE expands; false, null or any other value collapses the list.
        if (Boolean.TRUE.equals(value)) {
            activity.filterPicker.expand();
        } else {
            activity.filterPicker.collapse();
        }
    }
}
