package com.privetix.screenlib;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * Writes the recorder's background threads' messages (obj) to the log.
 */
class ActivityLogHandler extends Handler {
    ActivityLogHandler(ScreenRecorderActivityBase activity) {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Log.v("ScreenRecorderActivity", String.valueOf(msg.obj));
    }
}
