/*
 * Starts RegisterActivity with the int extra tag set to 0; RegisterLieClickListener does the same
 * with 1.
 */
package com.privetix.jallevo.modules.loginer;

import android.content.Intent;
import android.view.View;

/**
 * Opens the registration of a Pai account (tag 0).
 */
class RegisterPaiClickListener implements View.OnClickListener {
    private final LoginerActivity activity;

    RegisterPaiClickListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The screen is addressed by class name within this app's own package.
        intent.setClassName(activity.getPackageName(), RegisterActivity.class.getName());
        intent.putExtra("tag", 0);
        activity.startActivity(intent);
    }
}
