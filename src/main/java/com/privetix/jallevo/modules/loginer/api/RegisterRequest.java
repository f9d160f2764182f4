package com.privetix.jallevo.modules.loginer.api;

import com.privetix.baselib.util.HttpRequester;
import com.privetix.jallevo.account.RegisterState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One registration request of RegisterApi. The answer is JSON: code 0 with paizi, or another code
 * with msg.
 */
class RegisterRequest implements HttpRequester.RequestListener {
    private final String email;
    private final String name;

    RegisterRequest(String email, String name) {
        this.email = email;
        this.name = name;
    }

    void send(String url) {
        RegisterState.setState(1);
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
            RegisterState.setMessage(answer.optString("msg"));
            RegisterState.setState(3);
            return;
        }
        RegisterState.setAccount(name, email, answer.optString("paizi"));
        RegisterState.setState(2);
    }

    @Override
    public void onError(int code) {
        RegisterState.setMessage("");
        RegisterState.setState(3);
    }
}
