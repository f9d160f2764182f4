package com.privetix.screenlib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The recorder screen's main-thread work. Message 0 ends the start-up check (arg1 is the root
 * state): the views follow it and the buttons get their listeners. Message 1 follows a change of
 * the record state.
 */
class ActivityUiHandler extends Handler {
    private final ScreenRecorderActivityBase activity;

    ActivityUiHandler(ScreenRecorderActivityBase activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.finished) {
            return;
        }
        if (msg.what == 0) {
            activity.state = msg.arg1;
            activity.updateViews(true);
            activity.bindListeners();
            activity.onReady();
        } else if (msg.what == 1) {
            activity.onRecordingStateChanged();
            activity.updateViews(false);
        }
    }
}
