package com.privetix.jallevo.modules.recorder.camera;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The recorder screen's main-thread work for its timers: message 0 shows the recording time (obj),
 * message 1 hides the zoom bar when its time is up.
 */
class UiHandler extends Handler {
    private final CameraRecorderActivity activity;

    UiHandler(CameraRecorderActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            activity.stopwatch.setTime((String) msg.obj);
        } else if (msg.what == 1) {
            activity.hintShown = false;
            activity.settingBtns.hideZoomSeekbar();
        }
    }
}
