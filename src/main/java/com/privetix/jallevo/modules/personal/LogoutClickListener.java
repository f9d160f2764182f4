package com.privetix.jallevo.modules.personal;

import android.view.View;

import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.common.AppPrefs;

/**
 * Logs out, and the next start logs in no more; the page hears it through its login listener.
 */
class LogoutClickListener implements View.OnClickListener {
    LogoutClickListener(PersonalActivity activity) {
    }

    @Override
    public void onClick(View v) {
        AppPrefs.clearLogin();
        LoginManager.logout();
    }
}
