/*
 * Builds an explicit intent for LoginerActivity in this app's own package and starts it for a
 * result.
 */
package com.privetix.jallevo.modules.personal;

import android.content.Intent;
import android.view.View;

import com.privetix.jallevo.modules.loginer.LoginerActivity;

/**
 * Opens the login form; its result comes back to onActivityResult (request code 0).
 */
class LoginClickListener implements View.OnClickListener {
    private final PersonalActivity activity;

    LoginClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(), LoginerActivity.class.getName());
        // The page's onActivityResult must match request code 0 to tell this result apart from any
        // other.
        activity.startActivityForResult(intent, 0);
    }
}
