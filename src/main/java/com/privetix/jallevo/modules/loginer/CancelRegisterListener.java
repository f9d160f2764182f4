/*
 * Resets the registration state to 0 and closes the registration screen, whatever that state was.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

import com.privetix.jallevo.account.RegisterState;

/**
 * Confirms leaving while a registration runs: the form closes.
 */
class CancelRegisterListener implements View.OnClickListener {
    private final RegisterActivity activity;

    CancelRegisterListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        RegisterState.setState(0);
        activity.finish();
    }
}
