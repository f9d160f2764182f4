/*
 * Reacts to login state changes while the form shows its loading view: state 2 closes the form
 * with RESULT_OK, and state 3 stays on the form with a failure message.
 */
package com.privetix.jallevo.modules.loginer;

import android.app.Activity;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.PaiLoginState;
import com.privetix.jallevo.com.BaseActivity;
import com.privetix.jallevo.util.Toaster;

/**
 * The end of a login: success closes the form with RESULT_OK, failure shows why.
 */
class AccountChangeListener implements StateListener {
    private final LoginerActivity activity;

    AccountChangeListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        // The state arrives as an Integer. Only 2 and 3 are handled, so any other value leaves the
        // loading view up.
        int state = (Integer) value;
        if (state == 2) {
            activity.hideLoading();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else if (state == 3) {
            activity.hideLoading();
            String message = PaiLoginState.getMessage();
            // A null or empty server message falls back to the generic failure text.
            if (message == null || message.length() == 0) {
                Toaster.show((BaseActivity) activity, R.string.msg_login_faile);
            } else {
                Toaster.show((BaseActivity) activity, message);
            }
        }
    }
}
