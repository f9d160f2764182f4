package com.privetix.screenlib;

import com.privetix.baselib.event.listener.StateListener;

/**
 * Hands each change of the record state to the screen's ui handler (message 1).
 */
class ActivityRecordStateListener implements StateListener {
    private final ScreenRecorderActivityBase activity;

    ActivityRecordStateListener(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        int state = (Integer) value;
        activity.uiHandler.obtainMessage(1, state, 0).sendToTarget();
    }
}
