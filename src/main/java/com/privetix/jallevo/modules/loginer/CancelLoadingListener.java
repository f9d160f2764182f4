/*
 * Resets any running login or registration state and closes the progress screen.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

import com.privetix.jallevo.account.PaiLoginState;
import com.privetix.jallevo.account.RegisterState;

/**
 * Confirms leaving while a login or registration runs: the progress screen closes.
 */
class CancelLoadingListener implements View.OnClickListener {
    private final LoginerLoadingActivity activity;

    CancelLoadingListener(LoginerLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only a state of 1 is reset to 0, so a login or registration that has already ended keeps
        // its state.
        if (PaiLoginState.getState() == 1) {
            PaiLoginState.setState(0);
        }
        if (RegisterState.getState() == 1) {
            RegisterState.setState(0);
        }
        activity.finishLoading();
    }
}
