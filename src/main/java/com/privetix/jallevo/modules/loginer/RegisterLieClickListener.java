/*
 * Starts RegisterActivity with the int extra tag set to 1; RegisterPaiClickListener does the same
 * with 0.
 */
package com.privetix.jallevo.modules.loginer;

import android.content.Intent;
import android.view.View;

/**
 * Opens the registration of a Lie account (tag 1).
 */
class RegisterLieClickListener implements View.OnClickListener {
    private final LoginerActivity activity;

    RegisterLieClickListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The screen is addressed by class name within this app's own package.
        intent.setClassName(activity.getPackageName(), RegisterActivity.class.getName());
        intent.putExtra("tag", 1);
        activity.startActivity(intent);
    }
}
