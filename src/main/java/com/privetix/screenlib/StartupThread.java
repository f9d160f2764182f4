package com.privetix.screenlib;

import com.privetix.jallevo.media.MediaSession;

/**
 * Waits for the media session (up to 10 s), then hands its root state to the screen (message 0
 * of the ui handler); without a session the state is -1.
 */
class StartupThread extends Thread {
    final ScreenRecorderActivityBase activity;

    StartupThread(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    int readRootState() {
        for (int i = 0; i < 100 && MediaSession.getInstance() == null; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return -1;
            }
        }
        return MediaSession.getInstance() == null ? -1 : MediaSession.getInstance().getRootState();
    }

    @Override
    public void run() {
        activity.uiHandler.obtainMessage(0, readRootState(), 0).sendToTarget();
    }
}
