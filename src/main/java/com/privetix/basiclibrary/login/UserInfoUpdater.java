/*
 * Updates the user's nickname, gender or avatar URL with a signed form POST.
 * updateUserInfoLocalUrl checks network access and SDK initialization before delegating to
 * updateUserInfo. updateUserInfo encrypts the stored access token, builds and signs the form, and
 * reports through the callback with a distinct negative code for each failure kind.
 */
package com.privetix.basiclibrary.login;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.basiclibrary.R;
import com.privetix.basiclibrary.callback.CodedStringCallback;
import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.basiclibrary.config.InitChecker;
import com.privetix.basiclibrary.http.HttpCallback;
import com.privetix.basiclibrary.http.HttpClient2;
import com.privetix.basiclibrary.util.AesUtils;
import com.privetix.basiclibrary.util.NetworkUtils;
import com.privetix.basiclibrary.util.PreferenceUtils;
import com.privetix.basiclibrary.util.SignUtils2;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description :提供修改用户信息相关服务
 *
 */
public class UserInfoUpdater {

    /**
     * Error codes here are -2 for no network and -6 when the init check fails; neither path sends
     * a request.
     */
    public static void updateUserInfoLocalUrl(Context context, String nickName, String gender, String imgUrl, CodedStringCallback callback) {
        if (!NetworkUtils.isNetworkAviliable(context)) {
            if (callback != null) {
                callback.onError(-2, context.getResources().getString(R.string.net_error_toast));
            }
            return;
        }
         // updateUserInfo runs only from callSucMethod, so the update waits until the init check
         // reports success.
         InitChecker.checkInitIsSuccess(context, new InitChecker.InitCallback() {
            @Override
            public void callSucMethod() {
                updateUserInfo(context, nickName, gender, imgUrl, callback);
            }

            @Override
            public void callFailMethod() {
                if (callback != null) {
                    callback.onError(-6, context.getResources().getString(R.string.tag_get_fail));
                }
            }
        });
    }

    /**
     * Public, so it can be called directly, skipping the network and init checks of
     * updateUserInfoLocalUrl.
     */
    public static void updateUserInfo(Context context, String nickName, String gender, String imgUrl, CodedStringCallback callback) {
        Map<String, String> tableKey = AesUtils.getTableKey(context);
        // The token is read from the bs_privetix_basic_info preferences rather than from
        // AppConfig.
        String accesToken = PreferenceUtils.getString(context, "bs_privetix_basic_info", "bs_accessToken");
        // TreeMap keeps String keys in natural order, so with all three fields set the form runs
        // authKey, checkToken, gender, imgUrl, nickname, serviceId, with signStr added last.
        Map<String, String> paramter = new TreeMap<>();
        String cryParams = AesUtils.encrypt(accesToken, tableKey.get("value"));
        paramter.put("serviceId", AppConfig.getInstance().getServiceId());
        paramter.put("authKey", tableKey.get("key"));
        paramter.put("checkToken", cryParams);
        // Null or empty fields are left out entirely, neither sent nor signed; a call with only
        // gender set yields four signed fields.
        if (!TextUtils.isEmpty(nickName)){
            paramter.put("nickname", nickName);
        }
        if (!TextUtils.isEmpty(gender)) {
            paramter.put("gender", gender);
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            paramter.put("imgUrl", imgUrl);
        }
        // signStr is computed over the same map that becomes the body, so the sent and signed
        // fields match.
        FormBody formbody = SignUtils2.mapToFormBodyBuilder(paramter).add("signStr", SignUtils2.getSignSortByKey(paramter, true)).build();
        HttpClient2 client = HttpClient2.getInstance();
        client.post("http://usercenter.example/mobile/sdk/updateUserInfo", formbody, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onError(-4, "服务器异常，请稍候重试（001）");
                }
            }

            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    if (callback != null) {
                        callback.onError(-4, "服务器异常，请稍候重试（001）");
                    }
                    return;
                }
                try {
                    JSONObject object = new JSONObject(response);
                    // optInt returns 0 when code is missing or not numeric, so such a response is
                    // handled as success.
                    int code = object.optInt("code");
                    if (code == 0) {
                        String msg = "修改成功";
                        // A non-null server msg replaces the default text for both success and
                        // failure.
                        if (!object.isNull("msg")) {
                            msg = object.getString("msg");
                        }
                        if (callback != null) {
                            callback.onSuccess(msg);
                        }
                    } else {
                        // Any non-zero code reports -1 with the server message or the default.
                        String msg = "修改失败";
                        if (!object.isNull("msg")) {
                            msg = object.getString("msg");
                        }
                        if (callback != null) {
                            callback.onError(-1, msg);
                        }
                    }
                } catch (JSONException e) {
                    // Unparsable JSON reports -3 after printing the stack trace.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onError(-3, "解析失败");
                    }
                }
            }
        });
    }
}
