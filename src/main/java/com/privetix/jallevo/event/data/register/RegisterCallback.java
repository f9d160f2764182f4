package com.privetix.jallevo.event.data.register;

import org.json.JSONObject;

/**
 * The answer to a registration request: the server's data on success (the captcha image as bytes,
 * anything else as JSON), or its error code and message.
 */
public abstract class RegisterCallback {

    public abstract void onFail(String errorCode, String errorMsg);

    public void onSuccess(JSONObject data) {
    }

    public void onSuccess(byte[] data) {
    }
}
