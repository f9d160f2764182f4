package com.privetix.jallevo.modules.loginer.api;

import com.privetix.baselib.util.HttpRequester;
import com.privetix.jallevo.account.LoginManager;
import com.privetix.jallevo.account.PaiLoginState;
import com.privetix.jallevo.common.AppPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One login request of LoginApi. The answer is JSON: code 0 with bid, zone, nickname and avatar,
 * or another code with msg.
 */
class LoginRequest implements HttpRequester.RequestListener {
    private final int type;
    private final String account;
    private final String password;

    LoginRequest(int type, String account, String password) {
        this.type = type;
        this.account = account;
        this.password = password;
    }

    void send(String url) {
        PaiLoginState.setState(1);
        HttpRequester requester = new HttpRequester();
        requester.setListener(this);
        requester.request(url);
    }

    @Override
    public void onComplete(String response) {
        JSONObject answer;
        try {
            answer = new JSONObject(response);
        } catch (JSONException e) {
            onError(-1);
            return;
        }
        if (answer.optInt("code", -1) != 0) {
            PaiLoginState.setMessage(answer.optString("msg"));
            PaiLoginState.setState(3);
            return;
        }
        LoginManager.login(type, answer.optString("bid"), answer.optString("zone"), answer.optString("nickname"),
                answer.optString("avatar"));
        if (type == LoginApi.TYPE_QQ) {
            AppPrefs.saveOAuthLogin(account, password, "qq");
        } else {
            AppPrefs.saveLogin(account, password, type);
            AppPrefs.setLastAccount(account, type);
        }
        PaiLoginState.setState(2);
    }

    @Override
    public void onError(int code) {
        PaiLoginState.setMessage("");
        PaiLoginState.setState(3);
    }
}
