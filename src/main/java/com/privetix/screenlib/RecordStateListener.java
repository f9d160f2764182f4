package com.privetix.screenlib;

import com.privetix.baselib.event.listener.StateListener;

/**
 * Carries out what the controls ask of the recording through the record state: 1 starts it, 4
 * stops it, 5 pauses it and 2 after 5 resumes it.
 */
class RecordStateListener implements StateListener {
    private final ScreenRecorderService service;
    private int lastState = 0;

    RecordStateListener(ScreenRecorderService service) {
        this.service = service;
    }

    @Override
    public void onStateChanged(Object value) {
        int state = (Integer) value;
        int previous = lastState;
        lastState = state;
        if (state == 1) {
            service.startRecording();
        } else if (state == 4) {
            service.stopRecording();
        } else if (state == 5 && previous == 2) {
            service.pauseRecording();
        } else if (state == 2 && previous == 5) {
            service.resumeRecording();
        }
    }
}
