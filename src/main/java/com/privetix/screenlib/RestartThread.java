package com.privetix.screenlib;

import com.privetix.jallevo.media.MediaSession;

/**
 * Reads the root state again, after the user was sent to get root, and hands it to the result
 * handler.
 */
class RestartThread extends StartupThread {
    RestartThread(ScreenRecorderActivityBase activity) {
        super(activity);
    }

    @Override
    public void run() {
        if (MediaSession.getInstance() != null) {
            MediaSession.getInstance().checkRootState();
        }
        activity.resultHandler.obtainMessage(0, readRootState(), 0).sendToTarget();
    }
}
