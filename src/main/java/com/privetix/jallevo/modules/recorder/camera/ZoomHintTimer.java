package com.privetix.jallevo.modules.recorder.camera;

/**
 * Counts down the zoom bar's time (pendingDelay) in steps of 100 ms and then hides it. A stop
 * request ends the count with the bar kept; the next showZoomControls counts again.
 */
class ZoomHintTimer extends Thread {
    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
            CameraRecorderActivity activity = CameraRecorderActivity.instance;
            if (activity == null) {
                return;
            }
            if (activity.stopRequested) {
                activity.hintShown = false;
                return;
            }
            activity.pendingDelay -= 100;
            if (activity.pendingDelay <= 0) {
                activity.uiHandler.sendEmptyMessage(1);
                return;
            }
        }
    }
}
