package com.privetix.privetixPublisher;

import android.content.DialogInterface;

/**
 * OK on the network question closes it.
 */
class NetDialogListener implements DialogInterface.OnClickListener {
    NetDialogListener(PublisherActivityBase activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
