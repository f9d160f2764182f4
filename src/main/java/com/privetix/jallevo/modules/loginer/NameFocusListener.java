/*
 * Resets the name field's text to black each time it gains focus, clearing a colour set on it to
 * mark an error.
 */
package com.privetix.jallevo.modules.loginer;

import android.graphics.Color;
import android.view.View;

/**
 * Entering the name field takes away its error colour.
 */
class NameFocusListener implements View.OnFocusChangeListener {
    private final RegisterActivity activity;

    NameFocusListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus leaves the colour as it is.
        if (hasFocus) {
            activity.nameInput.setTextColor(Color.BLACK);
        }
    }
}
