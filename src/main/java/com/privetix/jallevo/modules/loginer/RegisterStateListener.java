/*
 * Reacts to the registration state. State 2 hides the progress and replaces the form with
 * RegisterSuccActivity. State 3 hides the progress and toasts the server's message or a fixed
 * fallback; any other state, such as 1, is ignored.
 */
package com.privetix.jallevo.modules.loginer;

import android.content.Intent;

import com.privetix.baselib.event.listener.StateListener;
import com.privetix.jallevo.R;
import com.privetix.jallevo.account.RegisterState;
import com.privetix.jallevo.util.Toaster;

/**
 * The end of a registration: success opens the account's page (RegisterSuccActivity) in place of
 * the form, failure shows why.
 */
class RegisterStateListener implements StateListener {
    private final RegisterActivity activity;

    RegisterStateListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object value) {
        // The value is cast to Integer, so a state holder must post boxed ints.
        int state = (Integer) value;
        if (state == 2) {
            activity.hideLoading();
            Intent intent = new Intent();
            intent.setClassName(activity.getPackageName(), RegisterSuccActivity.class.getName());
            // The form's tag is passed on so the success page knows which account system it
            // serves.
            intent.putExtra("tag", activity.tag);
            activity.startActivity(intent);
            // Finishing after startActivity keeps the form out of the back stack.
            activity.finish();
        } else if (state == 3) {
            activity.hideLoading();
            String message = RegisterState.getMessage();
            // A null or empty message, as after a network error or unreadable answer, falls back
            // to the string resource.
            if (message == null || message.length() == 0) {
                Toaster.show(activity, R.string.msg_register_faile);
            } else {
                Toaster.show(activity, message);
            }
        }
    }
}
