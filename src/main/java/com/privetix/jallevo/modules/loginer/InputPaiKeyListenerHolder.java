/*
 * Lets the Enter key in a password field send the login without the button.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in a password field sends the login.
 */
class InputPaiKeyListenerHolder implements View.OnKeyListener {
    private final LoginerActivity activity;

    InputPaiKeyListenerHolder(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the Enter release runs validateInput, so one press sends once. The press-down and
        // all other keys return false and reach the field as usual.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            activity.validateInput();
            return true;
        }
        return false;
    }
}
