package com.privetix.privetixPublisher;

import android.content.DialogInterface;

/**
 * Cancel on the leave question goes on with the publish.
 */
class RetryDialogCancelListener implements DialogInterface.OnClickListener {
    RetryDialogCancelListener(PublisherZipActivityBase activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
