package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.jallevo.state.RecordStatus;

/**
 * Once the camera recording is no longer being saved (a state other than 4), the end screen
 * shows it saved; it listens no more.
 */
class RecordStateAdapter implements StateListener {
    private final CameraRecEndActivity activity;

    RecordStateAdapter(CameraRecEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object state) {
        if (!Integer.valueOf(4).equals(state)) {
            RecordStatus.getInstance().removeListener(this);
            activity.showSaved();
        }
    }
}
