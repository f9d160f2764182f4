package com.privetix.system.http.callback;

import org.json.JSONObject;

import java.util.List;

import okhttp3.Cookie;

/**
 * The answer to a sign-in request: the account data and the cookies that came with it, a failure
 * with a title and detail for the user, or a cancel.
 */
public interface IHttpResponseCallback {
    void onSuccess(List<Cookie> cookies, JSONObject data);

    void onFail(Throwable e, String title, String detail);

    void onCancel();
}
