/*
 * Forwards a click to the registration activity's form check; the listener holds only that
 * activity reference and no state of its own.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Checks the form and sends the registration.
 */
class RegisterSubmitListener implements View.OnClickListener {
    private final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is not read.
        activity.validateForm();
    }
}
