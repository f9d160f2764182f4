/*
 * Resets the password field's text to black each time it gains focus, clearing a colour set on it
 * to mark an error.
 */
package com.privetix.jallevo.modules.loginer;

import android.graphics.Color;
import android.view.View;

/**
 * Entering the password field takes away its error colour.
 */
class PasswordFocusListener implements View.OnFocusChangeListener {
    private final RegisterActivity activity;

    PasswordFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus leaves the colour as it is.
        if (hasFocus) {
            activity.passwordInput.setTextColor(Color.BLACK);
        }
    }
}
