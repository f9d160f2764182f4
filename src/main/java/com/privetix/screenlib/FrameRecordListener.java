package com.privetix.screenlib;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.screenlib.record.RecordEventCenter;

/**
 * Once the screen capture runs (state 1), the recording counts as running (record state 2).
 */
class FrameRecordListener implements StateListener {
    FrameRecordListener(ScreenRecorderService service) {
    }

    @Override
    public void onStateChanged(Object value) {
        int state = (Integer) value;
        if (state == 1 && RecordEventCenter.getRecordState() != 2) {
            RecordEventCenter.setRecordState(2);
        }
    }
}
