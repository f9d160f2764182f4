/*
 * Forwards a tap on "cancel" to the activity's checkHandler, which does the unchecking.
 */
package com.privetix.jallevo.modules.material;

import android.view.View;

/**
 * "Cancel" unchecks every file shown.
 */
class CancelClickListener implements View.OnClickListener {
    private final ImportActivity activity;

    CancelClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Sends what 0 with arg1 0, the value CheckHandler reads as "uncheck".
        activity.checkHandler.obtainMessage(0, 0, 0).sendToTarget();
    }
}
