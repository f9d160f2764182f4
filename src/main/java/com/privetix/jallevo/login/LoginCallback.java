/*
 * Receives a request's outcome: the parsed JSON, or a status code and message.
 */
package com.privetix.jallevo.login;

import org.json.JSONObject;

public interface LoginCallback {

    void onSuccess(JSONObject data);

    void onFail(String statusCode, String msg);
}
