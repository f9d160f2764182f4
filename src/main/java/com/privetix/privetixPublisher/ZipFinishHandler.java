package com.privetix.privetixPublisher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The cut could not start, which ends the video's preparation: the publish fails.
 */
class ZipFinishHandler extends Handler {
    private final PublisherZipActivityBase activity;

    ZipFinishHandler(PublisherZipActivityBase activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.cancelled) {
            activity.showErrorDialog(null);
        }
    }
}
