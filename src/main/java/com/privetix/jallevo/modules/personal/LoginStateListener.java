package com.privetix.jallevo.modules.personal;

import com.privetix.baselib.event.core.EventListener;

/**
 * A login shows the user's information; a logout closes the page.
 */
class LoginStateListener implements EventListener {
    private final PersonalActivity activity;

    LoginStateListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object loggedIn) {
        if (Boolean.TRUE.equals(loggedIn)) {
            activity.refreshUserInfo();
        } else {
            activity.finish();
        }
    }
}
