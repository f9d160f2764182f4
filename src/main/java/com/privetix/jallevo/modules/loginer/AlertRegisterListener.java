package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * "Register" in the forgotten-password help: closes it and opens the registration of the form's
 * account system.
 */
class AlertRegisterListener implements View.OnClickListener {
    private final LoginerActivity activity;

    AlertRegisterListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissAlert();
        if (activity.mode == 1) {
            new RegisterLieClickListener(activity).onClick(v);
        } else {
            new RegisterPaiClickListener(activity).onClick(v);
        }
    }
}
