package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Leaving the e-mail field asks the account system whether the address can be registered.
 */
class EmailFocusListener implements View.OnFocusChangeListener {
    private final RegisterActivity activity;

    EmailFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus && activity.emailInput.getText().length() > 0) {
            if (activity.tag == 0) {
                activity.checkEmailAvailable();
            } else {
                activity.checkEmailRegistered();
            }
        }
    }
}
