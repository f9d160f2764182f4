package com.privetix.screenlib;

import com.privetix.screenlib.record.RecordEventCenter;

/**
 * Each second of a recording: the recorded time (less pauses) goes to recordedMillis.
 */
class RecordTimerTask extends java.util.TimerTask {
    private final ScreenRecorderService service;

    RecordTimerTask(ScreenRecorderService service) {
        this.service = service;
    }

    @Override
    public void run() {
        if (RecordEventCenter.getRecordState() == 2) {
            ScreenRecorderService.recordedMillis =
                    (int) (System.currentTimeMillis() - service.startTimeMillis - service.accumulatedMillis);
        }
    }
}
