package com.privetix.screenlib;

import com.privetix.jallevo.media.MediaSession;

/**
 * Creates the media session (capture and encoding tools) off the main thread.
 */
class ToolsInitThread extends Thread {
    private final ScreenRecorderActivityBase activity;

    ToolsInitThread(ScreenRecorderActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MediaSession.initInstance(activity.getApplicationContext());
        activity.logHandler.obtainMessage(0, "tools ready").sendToTarget();
    }
}
