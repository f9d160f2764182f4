package com.privetix.jallevo.modules.preload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Opens the camera recorder, once: registerActivity tears the splash down and may run only once.
 */
class RecorderHandler extends Handler {
    private final SplashScreenActivity activity;

    RecorderHandler(SplashScreenActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.started && !activity.isFinishing()) {
            activity.started = true;
            activity.registerActivity();
        }
    }
}
