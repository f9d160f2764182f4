/*
 * Switches the login screen to the Lie account form when its tab is clicked, holding only the
 * activity reference.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Shows the Lie account form.
 */
class TabLieListener implements View.OnClickListener {
    private final LoginerActivity activity;

    TabLieListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // v is not read, so any view may carry this listener.
        activity.switchToLieMode();
    }
}
