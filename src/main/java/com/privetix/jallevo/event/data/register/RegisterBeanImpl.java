/*
 * Sends each registration step to one server address as a request whose func parameter names the
 * step, built on a fresh parameter set from the injected factory. The captcha goes out as a GET
 * and comes back as raw bytes; every other step is a POST through request, which reads the JSON
 * reply and turns it into onSuccess or onFail on the caller's RegisterCallback. Both fields must
 * be set, by the factory or by injection, before any call.
 */
package com.privetix.jallevo.event.data.register;

import android.os.Looper;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.beans.net.BinaryResponseHandler;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;

import org.apache.http.Header;
import org.json.JSONObject;

import javax.inject.Inject;

/**
 * RegisterService over the account server's register module: each call is one request, answered
 * {"code":0,"data":{..}} on success and {"code":n,"msg":".."} otherwise. The answer reaches the
 * callback on the main thread.
 */
public class RegisterBeanImpl implements RegisterService {

    static final String URL = "http://m.host.example/mobile/apps/apps.php?module=register";

    @Inject
    HttpRequestClient httpClient;
    @Inject
    RequestParamsFactory requestParamsFactory;

    @Inject
    public RegisterBeanImpl() {
    }

    @Override
    public void getCaptcha(Looper callbackLooper, final RegisterCallback callback) {
        ParamHolder params = requestParamsFactory.create();
        params.put("func", "captcha");
        // The image bytes go to callback.onSuccess(byte[]) untouched; a failure reports the HTTP
        // status as text and the error's message, or null when there is no error object.
        httpClient.get(URL, params, new BinaryResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                callback.onSuccess(responseBody);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                callback.onFail(String.valueOf(statusCode), error == null ? null : error.getMessage());
            }
        });
    }

    @Override
    public void getVerifyCode(String phone, Looper callbackLooper, RegisterCallback callback) {
        ParamHolder params = requestParamsFactory.create();
        params.put("func", "getVerifyCode");
        params.put("phone", phone);
        request(params, callback);
    }

    @Override
    public void sendVerifyCode(String phone, Looper callbackLooper, RegisterCallback callback) {
        ParamHolder params = requestParamsFactory.create();
        params.put("func", "sendVerifyCode");
        params.put("phone", phone);
        request(params, callback);
    }

    @Override
    public void justfyVerifyCode(String phone, String verifyCode, Looper callbackLooper, RegisterCallback callback) {
        ParamHolder params = requestParamsFactory.create();
        // The step sent for this method is checkVerifyCode, not the method's own name.
        params.put("func", "checkVerifyCode");
        params.put("phone", phone);
        params.put("verifyCode", verifyCode);
        request(params, callback);
    }

    @Override
    public void registerInPhone(String phone, String nickname, String password, String verifyCode,
                                Looper callbackLooper, RegisterCallback callback) {
        ParamHolder params = requestParamsFactory.create();
        params.put("func", "phone");
        params.put("phone", phone);
        params.put("nickname", nickname);
        params.put("password", password);
        params.put("verifyCode", verifyCode);
        request(params, callback);
    }

    @Override
    public void registerInEmail(String email, String password, String nickname, Looper callbackLooper,
                                RegisterCallback callback) {
        ParamHolder params = requestParamsFactory.create();
        params.put("func", "email");
        params.put("email", email);
        params.put("password", password);
        params.put("nickname", nickname);
        request(params, callback);
    }

    /**
     * Shared by every JSON step; each call makes its own handler, so concurrent requests answer
     * their own callbacks.
     */
    private void request(ParamHolder params, final RegisterCallback callback) {
        httpClient.post(URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // A missing or non-numeric code counts as -1, so only a code of 0, as a number or
                // a numeric string, is success; e.g. {"code":0} with no data yields an empty
                // JSONObject rather than null.
                if (jsonObject.optInt("code", -1) == 0) {
                    JSONObject data = jsonObject.optJSONObject("data");
                    callback.onSuccess(data == null ? new JSONObject() : data);
                } else {
                    // The code is passed on as text, e.g. {"code":12,"msg":"x"} gives onFail("12",
                    // "x"); a missing key becomes an empty string through optString.
                    callback.onFail(jsonObject.optString("code"), jsonObject.optString("msg"));
                }
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                // Transport and parse failures pass through with the handler's own status and
                // message.
                callback.onFail(statusCode, errorMsg);
            }
        });
    }
}
