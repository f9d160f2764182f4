package com.privetix.privetixPublisher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A step of the publish failed: the user is told (obj: the server's message, or null for the
 * general one), unless the publish was cancelled.
 */
class ZipFailHandler extends Handler {
    private final PublisherZipActivityBase activity;

    ZipFailHandler(PublisherZipActivityBase activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!activity.cancelled) {
            activity.showErrorDialog((String) msg.obj);
        }
    }
}
