/*
 * Lets the recording service react to root state changes.
 */
package com.privetix.screenlib;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.screenlib.record.RecordEventCenter;

/**
 * A lost root (state below 0) stops a running or paused recording.
 */
class RootStateListener implements StateListener {
    RootStateListener(ScreenRecorderService service) {
    }

    @Override
    public void onStateChanged(Object value) {
        int state = (Integer) value;
        int recordState = RecordEventCenter.getRecordState();
        // Only states 2 and 5 lead to a stop: root state -1 while recording (2) sets 4, while idle
        // (0) or after a stop was asked (4) nothing is set.
        if (state < 0 && (recordState == 2 || recordState == 5)) {
            RecordEventCenter.setRecordState(4);
        }
    }
}
