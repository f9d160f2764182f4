/*
 * Closes the forgotten-password help alert, leaving the login form as it was.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Closes the forgotten-password help.
 */
class AlertCloseListener implements View.OnClickListener {
    private final LoginerActivity activity;

    AlertCloseListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissAlert();
    }
}
