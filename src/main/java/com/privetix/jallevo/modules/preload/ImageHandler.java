package com.privetix.jallevo.modules.preload;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Starts the camera picture's frame animation. Does nothing once the splash has been torn down.
 */
class ImageHandler extends Handler {
    private final SplashScreenActivity activity;

    ImageHandler(SplashScreenActivity activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.cameraAnim != null) {
            activity.cameraAnim.start();
        }
    }
}
