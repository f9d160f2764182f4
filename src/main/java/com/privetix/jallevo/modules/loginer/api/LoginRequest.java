/*
 * Carries one login from LoginApi. StateRequest runs the HTTP call and parsing, while this
 * subclass writes progress and error text to PaiLoginState and, on code 0, logs the user in and
 * saves the credentials for automatic login.
 */
package com.privetix.jallevo.modules.loginer.api;

import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.account.PaiLoginState;
import com.privetix.jallevo.common.AppPrefs;

import org.json.JSONObject;

/**
 * One login request of LoginApi. The answer is JSON: code 0 with bid, zone, nickname and avatar,
 * or another code with msg.
 */
class LoginRequest extends StateRequest {
    private final int type;
    private final String account;
    private final String password;

    LoginRequest(int type, String account, String password) {
        this.type = type;
        this.account = account;
        this.password = password;
    }

    /**
     * Every login type reports into PaiLoginState, so one set of listeners follows all of them.
     */
    @Override
    void setState(int state) {
        PaiLoginState.setState(state);
    }

    @Override
    void setMessage(String message) {
        PaiLoginState.setMessage(message);
    }

    /**
     * Runs before the state turns 2, so listeners see LoginManager already filled; missing fields
     * arrive as empty strings.
     */
    @Override
    void onAccepted(JSONObject answer) {
        LoginManager.login(type, answer.optString("bid"), answer.optString("zone"), answer.optString("nickname"),
                answer.optString("avatar"));
        // For QQ the account and password hold the openid or uid and the token, so they are saved
        // as an OAuth login with source qq.
        if (type == LoginApi.TYPE_QQ) {
            AppPrefs.saveOAuthLogin(account, password, "qq");
        } else {
            // Other types save account, password and type and mark this account as the last used.
            AppPrefs.saveLogin(account, password, type);
            AppPrefs.setLastAccount(account, type);
        }
    }
}
