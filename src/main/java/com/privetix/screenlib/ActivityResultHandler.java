package com.privetix.screenlib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Takes the root state of a repeated check (arg1) and shows the layout that fits it.
 */
class ActivityResultHandler extends Handler {
    private final ScreenRecorderActivityBase activity;

    ActivityResultHandler(ScreenRecorderActivityBase activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.finished) {
            return;
        }
        activity.state = msg.arg1;
        activity.updateViews(true);
        activity.onRootStateChanged();
    }
}
