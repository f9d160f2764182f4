/*
 * Starts an activity inside this app's own package, choosing its class from LoginManager's login
 * state at the moment of the click.
 */
package com.privetix.jallevo.modules.recorder.camera;

import android.content.Intent;
import android.view.View;

import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.modules.loginer.LoginerActivity;
import com.privetix.jallevo.modules.personal.PersonalActivity;

/**
 * The login button: the personal page when logged in, else the login form.
 */
class LoginClickListener implements View.OnClickListener {
    private final CameraRecorderActivity activity;

    LoginClickListener(CameraRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Package name plus class name make an explicit intent, so only that activity of this app
        // is started.
        Intent intent = new Intent();
        intent.setClassName(activity.getPackageName(),
                LoginManager.isLoggedIn() ? PersonalActivity.class.getName() : LoginerActivity.class.getName());
        activity.startActivity(intent);
    }
}
