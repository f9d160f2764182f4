package com.privetix.privetixPublisher;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The bar: the preparation (thumbnails, cut, conversion) creeps through its first half one point
 * a tick (message 0); packing fills the second half by its own share (message 1, arg1 percent).
 */
class ZipProgressHandler extends Handler {
    private final PublisherZipActivityBase activity;

    ZipProgressHandler(PublisherZipActivityBase activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int progress = activity.progressBar.getProgress();
        if (msg.what == 0) {
            if (progress >= 49) {
                return;
            }
            progress++;
        } else if (msg.what == 1) {
            progress = Math.max(progress, 50 + msg.arg1 / 2);
        }
        activity.progressBar.setProgress(progress);
        activity.progressText.setText(progress + "%");
    }
}
