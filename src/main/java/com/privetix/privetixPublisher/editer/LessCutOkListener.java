package com.privetix.privetixPublisher.editer;

import android.content.DialogInterface;

/**
 * OK on "the part is too short" closes the notice; the cut stays open for a longer part.
 */
class LessCutOkListener implements DialogInterface.OnClickListener {
    LessCutOkListener(EditerActivityBase activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
