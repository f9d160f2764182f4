package com.privetix.jallevo.modules.preload;

/**
 * Runs after the recorder has been opened: frees the splash's dropped pictures for the camera
 * preview that starts.
 */
class RecorderLaunchThread extends Thread {
    RecorderLaunchThread(SplashScreenActivity activity) {
    }

    @Override
    public void run() {
        System.gc();
    }
}
