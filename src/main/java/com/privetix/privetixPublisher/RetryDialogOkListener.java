package com.privetix.privetixPublisher;

import android.content.DialogInterface;

/**
 * OK on the leave question gives the publish up and closes the screen.
 */
class RetryDialogOkListener implements DialogInterface.OnClickListener {
    private final PublisherZipActivityBase activity;

    RetryDialogOkListener(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.closeActivity();
    }
}
