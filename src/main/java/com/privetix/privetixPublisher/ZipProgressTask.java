package com.privetix.privetixPublisher;

import java.util.TimerTask;

/**
 * Each tick of the timer moves the preparation's share of the bar on (message 0).
 */
class ZipProgressTask extends TimerTask {
    private final PublisherZipActivityBase activity;

    ZipProgressTask(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressHandler.sendEmptyMessage(0);
    }
}
