/*
 * Switches the login screen to the Pai account form when its tab is clicked, holding only the
 * activity reference.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Shows the Pai account form.
 */
class TabPaiListener implements View.OnClickListener {
    private final LoginerActivity activity;

    TabPaiListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // v is not read, so any view may carry this listener.
        activity.switchToPaiMode();
    }
}
