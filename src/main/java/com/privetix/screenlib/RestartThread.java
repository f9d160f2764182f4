package com.privetix.screenlib;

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
        activity.resultHandler.obtainMessage(0, readRootState(), 0).sendToTarget();
    }
}
