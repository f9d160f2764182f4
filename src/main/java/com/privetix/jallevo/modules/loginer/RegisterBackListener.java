package com.privetix.jallevo.modules.loginer;

import android.view.View;

/**
 * Back in the title bar: as the Back key.
 */
class RegisterBackListener implements View.OnClickListener {
    private final RegisterActivity activity;

    RegisterBackListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleBackPress();
    }
}
