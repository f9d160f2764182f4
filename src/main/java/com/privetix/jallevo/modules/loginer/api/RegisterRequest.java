package com.privetix.jallevo.modules.loginer.api;

import com.privetix.jallevo.account.RegisterState;

import org.json.JSONObject;

/**
 * One registration request of RegisterApi. The answer is JSON: code 0 with paizi, or another code
 * with msg.
 */
class RegisterRequest extends StateRequest {
    private final String email;
    private final String name;

    RegisterRequest(String email, String name) {
        this.email = email;
        this.name = name;
    }

    @Override
    void setState(int state) {
        RegisterState.setState(state);
    }

    @Override
    void setMessage(String message) {
        RegisterState.setMessage(message);
    }

    @Override
    void onAccepted(JSONObject answer) {
        RegisterState.setAccount(name, email, answer.optString("paizi"));
    }
}
