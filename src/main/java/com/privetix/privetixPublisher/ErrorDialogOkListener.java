/*
 * Keeps the zip activity it was made for and, on any click it gets, asks that activity to close;
 * the dialog itself is not dismissed here.
 */
package com.privetix.privetixPublisher;

import android.content.DialogInterface;

/**
 * OK on a failed publish closes the screen.
 */
class ErrorDialogOkListener implements DialogInterface.OnClickListener {
    private final PublisherZipActivityBase activity;

    ErrorDialogOkListener(PublisherZipActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.closeActivity();
    }
}
