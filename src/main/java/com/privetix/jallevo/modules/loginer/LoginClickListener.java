/*
 * Forwards a tap on the login button to LoginerActivity.validateInput, which checks and sends; the
 * listener itself keeps no state.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Checks the form and sends the login.
 */
class LoginClickListener implements View.OnClickListener {
    private final LoginerActivity activity;

    LoginClickListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.validateInput();
    }
}
