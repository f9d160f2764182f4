package com.privetix.privetixPublisher.component.gameSort;

import android.content.DialogInterface;

/**
 * OK on a failed search closes the message; the user may search again.
 */
class SearchFailedClickListener implements DialogInterface.OnClickListener {
    private final GameSearchAct activity;

    SearchFailedClickListener(GameSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
