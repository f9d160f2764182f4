package com.privetix.jallevo.modules.recorder.camera;

/**
 * Ends the "press Back again to leave" window 3 s after the hint.
 */
class ExitHintTimer extends Thread {
    private final CameraRecorderActivity activity;

    ExitHintTimer(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            return;
        }
        activity.exiting = false;
    }
}
