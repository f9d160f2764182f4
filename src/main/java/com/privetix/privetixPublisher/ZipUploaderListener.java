package com.privetix.privetixPublisher;

import com.privetix.baselib.util.NetworkUtil;
import com.privetix.privetixPublisher.util.ZipUploader;

/**
 * Packing moves the bar's second half; a packed work goes to the upload queue, a failed one ends
 * the publish.
 */
class ZipUploaderListener implements ZipUploader.ZipListener {
    private final PublisherZipActivityBase activity;

    ZipUploaderListener(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(int percent) {
        activity.progressHandler.obtainMessage(1, percent, 0).sendToTarget();
    }

    @Override
    public void onFinished(final boolean success) {
        activity.progressHandler.post(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    activity.onUploadFinished(NetworkUtil.isWifi(activity));
                } else {
                    activity.showErrorDialog(null);
                }
            }
        });
    }
}
