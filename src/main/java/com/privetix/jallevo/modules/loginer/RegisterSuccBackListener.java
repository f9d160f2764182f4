package com.privetix.jallevo.modules.loginer;

import android.app.Activity;
import android.view.View;

/**
 * Back and the button of the new account's page close it.
 */
class RegisterSuccBackListener implements View.OnClickListener {
    private final Activity activity;

    RegisterSuccBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
