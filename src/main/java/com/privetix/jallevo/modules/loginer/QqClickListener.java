/*
 * Forwards a tap on the QQ button to LoginerActivity.startQqLogin; the listener keeps no state.
 */
package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Starts the QQ sign-in.
 */
class QqClickListener implements View.OnClickListener {
    private final LoginerActivity activity;

    QqClickListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startQqLogin();
    }
}
