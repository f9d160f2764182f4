package com.privetix.privetixPublisher;

import android.content.DialogInterface;

/**
 * OK on a failed album creation closes the message; the user may try again.
 */
class CreateFailDialogListener implements DialogInterface.OnClickListener {
    private final PublisherPhotoActivityBase activity;

    CreateFailDialogListener(PublisherPhotoActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
