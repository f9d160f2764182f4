package com.privetix.jallevo.modules.loginer;

import android.graphics.Color;
import android.view.View;

/**
 * A tap on the password field takes away its error colour.
 */
class PasswordClickListener implements View.OnClickListener {
    private final RegisterActivity activity;

    PasswordClickListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.passwordInput.setTextColor(Color.BLACK);
    }
}
