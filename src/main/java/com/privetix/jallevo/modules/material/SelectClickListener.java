/*
 * A click posts message 0, with arg1 set to 1 and arg2 set to 0, to the import screen's check
 * handler, which handles it on its own looper.
 */
package com.privetix.jallevo.modules.material;

import android.view.View;

/**
 * "Select all" checks every file shown.
 */
class SelectClickListener implements View.OnClickListener {
    private final ImportActivity activity;

    SelectClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkHandler.obtainMessage(0, 1, 0).sendToTarget();
    }
}
