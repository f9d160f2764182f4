/*
 * On click, reads the Lie zone from LoginManager. If the zone is non-empty, starts an ACTION_VIEW
 * intent with it parsed as a Uri, so the system picks the app that opens it.
 */
package com.privetix.jallevo.modules.personal;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.privetix.jallevo.account.LoginManager;

/**
 * Opens the user's Lie page (their zone) in the browser.
 */
class LieUserInfoClickListener implements View.OnClickListener {
    private final PersonalActivity activity;

    LieUserInfoClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String zone = LoginManager.getLieZone();
        // A null or empty zone makes the click do nothing, rather than start an intent with an
        // empty Uri.
        if (zone != null && zone.length() > 0) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(zone)));
        }
    }
}
