package com.privetix.privetixPublisher;

import android.content.DialogInterface;

/**
 * Retry, after the album list could not be had, tries again from the start.
 */
class LoadRetryDialogListener implements DialogInterface.OnClickListener {
    private final PublisherPhotoActivityBase activity;

    LoadRetryDialogListener(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.retryLoad();
    }
}
