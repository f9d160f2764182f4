/*
 * Receives the outcome of the QQ sign-in. On success it copies openid, access_token and expires_in
 * onto LoginerActivity, then calls submitLogin; an error shows a toast, and a cancel goes to
 * onLoginCancelled.
 */
package com.privetix.jallevo.modules.loginer;

import com.privetix.jallevo.R;
import com.privetix.jallevo.util.Toaster;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * QQ's answer to the sign-in: its openid and token log in to the account server.
 */
class QqAuthListener implements IUiListener {
    private final LoginerActivity activity;

    QqAuthListener(LoginerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(Object response) {
        // optString gives an empty string for a missing key, so a partial answer still reaches
        // submitLogin.
        JSONObject json = (JSONObject) response;
        activity.openId = json.optString("openid");
        activity.accessToken = json.optString("access_token");
        activity.expiresIn = json.optString("expires_in");
        // The three fields are set before this call.
        activity.submitLogin();
    }

    @Override
    public void onError(UiError error) {
        Toaster.show(activity, R.string.msg_qq_faile);
    }

    @Override
    public void onCancel() {
        activity.onLoginCancelled();
    }
}
