/*
 * Finishes the given Activity; unlike RootTipsOkListener it leaves restartPending unset, so no new
 * root check follows.
 */
package com.privetix.screenlib;

import android.app.Activity;
import android.view.View;

/**
 * Closes the root tips.
 */
class RootTipsCloseListener implements View.OnClickListener {
    private final Activity activity;

    RootTipsCloseListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
