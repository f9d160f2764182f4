package com.privetix.jallevo.modules.recorder.camera;

import com.privetix.jallevo.state.RecordStatus;

import java.util.Locale;
import java.util.TimerTask;

/**
 * Each second of a recording: the time recorded (less pauses) goes to recordDuration and, as
 * HH:MM:SS, to the stopwatch.
 */
class StopwatchTask extends TimerTask {
    private final CameraRecorderActivity activity;

    StopwatchTask(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (RecordStatus.getState() != 2) {
            return;
        }
        activity.recordDuration = (int) (System.currentTimeMillis() - activity.startTime - activity.pausedDuration);
        int seconds = activity.recordDuration / 1000;
        String time = String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60,
                seconds % 60);
        activity.uiHandler.obtainMessage(0, time).sendToTarget();
    }
}
