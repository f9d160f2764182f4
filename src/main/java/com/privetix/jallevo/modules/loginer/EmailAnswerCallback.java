package com.privetix.jallevo.modules.loginer;

import com.privetix.baselib.util.HttpRequester;
import com.privetix.jallevo.R;

import org.json.JSONObject;

/**
 * A site's answer on the e-mail address: code 0 means it can be registered; otherwise the user is
 * told it is taken. No answer says nothing.
 */
abstract class EmailAnswerCallback implements HttpRequester.RequestListener {
    private final RegisterActivity activity;

    EmailAnswerCallback(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String response) {
        try {
            if (new JSONObject(response).optInt("code", -1) == 0) {
                activity.redTips.hide();
            } else {
                activity.redTips.show(R.string.regist_tips_email_used, 3000);
            }
        } catch (Exception e) {
            // an unreadable answer says nothing about the address
        }
    }

    @Override
    public void onError(int code) {
    }
}
