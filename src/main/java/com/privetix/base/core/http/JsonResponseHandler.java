package com.privetix.base.core.http;

import com.privetix.common.beans.net.BinaryResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Reads the body as a JSON object. A 2xx answer whose body is a JSON object goes to
 * onSuccess(JSONObject). Anything else goes to onFail with the error, the HTTP status as text
 * ("0" when no answer came) and a message: the body of a failed answer, or the error's message.
 */
public abstract class JsonResponseHandler extends BinaryResponseHandler {

    protected abstract void onSuccess(JSONObject jsonObject);

    protected abstract void onFail(Throwable error, String statusCode, String errorMsg);

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        String text = responseBody == null ? "" : new String(responseBody, StandardCharsets.UTF_8);
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            onFail(e, String.valueOf(statusCode), text);
            return;
        }
        onSuccess(json);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        String message;
        if (responseBody != null && responseBody.length > 0) {
            message = new String(responseBody, StandardCharsets.UTF_8);
        } else if (error != null && error.getMessage() != null) {
            message = error.getMessage();
        } else {
            message = "HTTP " + statusCode;
        }
        onFail(error != null ? error : new IOException(message), String.valueOf(statusCode), message);
    }
}
