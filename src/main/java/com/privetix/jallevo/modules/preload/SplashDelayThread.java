/*
 * Sleeps for the activity's splashDelayMs on its own thread, then posts message 0 to the recorder
 * handler.
 */
package com.privetix.jallevo.modules.preload;

/**
 * Ends the splash after splashDelayMs (RecorderHandler).
 */
class SplashDelayThread extends Thread {
    private final SplashScreenActivity activity;

    SplashDelayThread(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(activity.splashDelayMs);
        } catch (InterruptedException e) {
            // An interrupt ends the thread without posting, so this thread then never opens the
            // recorder.
            return;
        }
        activity.recorderHandler.sendEmptyMessage(0);
    }
}
