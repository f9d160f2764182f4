/*
 * Sends the user to the password page whose address the login activity holds in forgetUrl.
 */
package com.privetix.jallevo.modules.loginer;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the account system's password page (forgetUrl) in the browser.
 */
class GetPasswordListener implements View.OnClickListener {
    private final LoginerActivity activity;

    GetPasswordListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // forgetUrl is parsed as it stands, and the system picks which app views it.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.forgetUrl)));
    }
}
