/*
 * Turns Enter in the name field into a call to RegisterActivity.validateForm, the same path the
 * submit button takes.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.KeyEvent;
import android.view.View;

/**
 * Enter in the name field sends the registration.
 */
class NameKeyListener implements View.OnKeyListener {
    private final RegisterActivity activity;

    NameKeyListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the key's release counts, so a press is handled once; true consumes it, while other
        // keys return false and reach the field.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            activity.validateForm();
            return true;
        }
        return false;
    }
}
