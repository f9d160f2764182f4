package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * "Try again" in the forgotten-password help: back to the form.
 */
class AlertRetryListener implements View.OnClickListener {
    private final LoginerActivity activity;

    AlertRetryListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissAlert();
    }
}
