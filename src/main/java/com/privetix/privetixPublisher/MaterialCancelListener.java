/*
 * The activity passed in is not kept; a click only dismisses the dialog, so the material stays as
 * it is.
 */
package com.privetix.privetixPublisher;

import android.content.DialogInterface;

/**
 * Keeps the material: closes the question.
 */
class MaterialCancelListener implements DialogInterface.OnClickListener {
    MaterialCancelListener(MaterialActivityBase activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
