/*
 * Opens the forgotten-password help from the login form.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Opens the forgotten-password help.
 */
class ForgetClickListener implements View.OnClickListener {
    private final LoginerActivity activity;

    ForgetClickListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showForgetDialog();
    }
}
