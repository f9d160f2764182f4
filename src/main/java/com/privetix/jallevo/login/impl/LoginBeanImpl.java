/*
 * Implements LoginService by sending GET requests through the injected HttpRequestClient, writing
 * each successful response into the shared injected Account, then notifying the LoginCallback.
 * Password login checks its input, passes the account through RsaUtils and the password through an
 * MD5 helper, while the QQ, WeChat and Huawei logins send an openid and access token under a
 * module name. All four logins parse the response's "user" object into Account and record a
 * numeric login type. getVipLevel stores the VIP fields and then chains getBindLieyou, which
 * refreshes the bind flag. The injected fields must be set before any request method runs.
 */
package com.privetix.jallevo.login.impl;

import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.util.SubtitleInfo;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.util.CryptoUtils;
import com.privetix.framework.utils.encrypt.EncryptUtils;
import com.privetix.jallevo.data.crypto.RsaUtils;
import com.privetix.jallevo.login.LoginCallback;
import com.privetix.jallevo.login.LoginService;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.config.ShareConfig;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginBeanImpl implements LoginService {
    public static final String TAG = "LoginBeanImpl";

    @Inject
    RequestParamsFactory requestParamsFactory;
    @Inject
    HttpRequestClient httpClient;
    /**
     * Shared account record that every response handler writes into; login's parameter is also
     * named account, so that method reaches this field as this.account or
     * LoginBeanImpl.this.account.
     */
    @Inject
    Account account;
    @Inject
    ShareConfig shareConfig;

    /**
     * Handle returned by httpClient.get, stored only by login, so cancel reaches only a pending
     * password login.
     */
    private SubtitleInfo currentCall;

    /**
     * Leaves all four injected fields null; they are assigned afterwards through
     * LoginBeanImplMembersInjector.
     */
    @Inject
    public LoginBeanImpl() {
    }

    @Override
    public void cancel() {
        // Clearing the handle after cancelling makes a second cancel, or a cancel with nothing
        // pending, a no-op.
        if (currentCall != null) {
            currentCall.cancel(true);
            currentCall = null;
        }
    }

    /**
     * 查看账号是否绑定了猎游
     */
    public void getBindLieyou() {
        // Not part of LoginService; getVipLevel calls it after each successful VIP response, and
        // it sends only the factory's default parameters.
        String url = "http://www.host.example/tools/videocenter/bindUpload.php";
        ParamHolder p = requestParamsFactory.create();
        httpClient.get(url, p, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                // The flag is reset first so that every early return below leaves the account
                // marked as unbound.
                account.setBindLieyou(0);
                if (jsonObject == null) {
                    return;
                }

                Log.d(TAG, "getBindLieyou:" + jsonObject.toString());
                if (jsonObject.optInt("code") != 0) {
                    return;
                }

                JSONObject data = jsonObject.optJSONObject("data");
                if (data == null) {
                    return;
                }

                // optString yields an empty string for a missing key, so the flag becomes 1 only
                // when a non-empty lieyouBid is present; a missing nickname is stored as an empty
                // string.
                String lieyou_id = data.optString("lieyouBid");
                if (!TextUtils.isEmpty(lieyou_id)) {
                    account.setBindLieyou(1);
                    account.setLieyouBid(lieyou_id);
                    String lieyou_name = data.optString("lieyouNickname");
                    account.setLieyouNickName(lieyou_name);
                }
            }

            @Override
            protected void onFail(Throwable throwable, String statusCode, String msg) {
                account.setBindLieyou(0);
            }
        });
    }

    @Override
    public void getVipLevel(String bid, final LoginCallback callback) {
        Log.d("refreshVipStatus", "getVipLevel");
        final String url = "http://api.host.example/mobile/user/vip";
        ParamHolder p = requestParamsFactory.create();
        httpClient.get(url, p, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    Log.d(TAG, "getVipLevel:" + jsonObject.toString());
                    JSONObject data = jsonObject.optJSONObject("data");
                    if (data != null) {
                        try {
                            // optInt yields 0 for a missing or non-numeric key, so absent fields
                            // count as zero here and below.
                            int vipLevel = data.optInt("vip");
                            // VIP status is only ever raised to 1; a level of 0 leaves whatever
                            // status the account already had.
                            if (vipLevel > 0) {
                                account.setVipStatus(1);
                            }
                            Log.d("refreshVipStatus", "VipLevel=" + vipLevel);
                            int expireTime = data.optInt("expireTime");
                            int vipDuration = data.optInt("remainDates");

                            // Negative values are clamped to zero before storing, e.g. remainDates
                            // -5 and vip -2 store duration 0 and level 0.
                            account.setVipDuration(Math.max(0, vipDuration));
                            account.setVipLevel(Math.max(0, vipLevel));
                            account.setVipExpireTime(Math.max(0, expireTime));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The callback succeeds even when the response or its "data" object is null, and
                // the bind check runs only after it returns.
                callback.onSuccess(jsonObject);
                getBindLieyou();
            }

            @Override
            protected void onFail(Throwable throwable, String statusCode, String msg) {
                // A failed request zeroes only the VIP level, leaving status, duration and expiry
                // unchanged, and replaces the server message with a fixed no-network text.
                account.setVipLevel(0);
                callback.onFail(statusCode, "当前无网络连接，请检测网络设置");
            }
        });
    }

    /**
     * 进行登陆
     */
    @Override
    public void login(String account, final String password, final Looper callbackLooper, final LoginCallback callback) {
        // Empty input fails synchronously with an empty status code, on the caller's thread and
        // before any request is built.
        if (CryptoUtils.isEmptyOrNull(account)) {
            callback.onFail("", "帐号不能为空！");
            return;
        }

        if (CryptoUtils.isEmptyOrNull(password)) {
            callback.onFail("", "密码不能为空！");
            return;
        }

        String url = "https://m.host.example/mobile/apps/apps.php?module=login";
        Map<String, Object> params = new HashMap();
        RsaUtils rsa = RsaUtils.INSTANCE;
        // The account is passed through RsaUtils with a key built from the embedded string, and
        // newlines are stripped from the result before it is sent.
        params.put("account", rsa.encryptByKey(account, rsa.createPublicKey("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDs/S8+O5yCcwypPNAQDmcVGY5U\nEa/iMNDFKcoovLFayhy3Jm/S1L8oYC85Rx8YwWOaQ9Zak0i6eb1AM2JDN7T9+pYb\n7mf4fzpE4BbXnAc3OqPwxEsNAsAsMKg6GhVxLu2/bfhrKOZ9Arvf6m/n0bGpfdJh\nIdom6iWh5iG4c+z5vwIDAQAB")).replace("\n", ""));
        params.put("password", EncryptUtils.getMD5(password));
        params.put("encode", "1");
        params.put("nodeal", "1");

        // The account name is recorded before the request, so it stays set even if the login later
        // fails.
        this.account.setAccount(account);

        ParamHolder p = requestParamsFactory.create(params);
        currentCall = httpClient.get(url, p, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        Log.d(TAG, "login:" + jsonObject.toString());
                        // getJSONObject throws when "user" is missing or not an object, which
                        // routes the response to the catch block.
                        JSONObject userObj = jsonObject.getJSONObject("user");
                        LoginBeanImpl.this.account.parse(userObj);
                        // The plain password given to this method is stored, not the hashed form
                        // that was sent.
                        LoginBeanImpl.this.account.setPassword(password);
                        LoginBeanImpl.this.account.setLastLoginTime(System.currentTimeMillis());
                        LoginBeanImpl.this.account.setLastLoginType(1);
                        callback.onSuccess(jsonObject);
                    } else {
                        callback.onFail("", "response = null ");
                    }
                } catch (JSONException e) {
                    // jsonObject cannot be null here, because only getJSONObject on a non-null
                    // response can throw, so the server's "msg" is forwarded with an empty code.
                    e.printStackTrace();
                    String errorCode = "";
                    String msg = jsonObject.optString("msg");
                    callback.onFail(errorCode, msg);
                }
            }

            @Override
            protected void onFail(Throwable throwable, String statusCode, String msg) {
                // Transport failures ignore the handler's msg and always report the fixed
                // no-network text.
                callback.onFail(statusCode, "当前无网络连接，请检测网络设置");
            }
        });
    }

    @Override
    public void loginHW(String openid, String accessToken, String displayName, final Looper callbackLooper, final LoginCallback callback) {
        String url = "https://m.host.example/mobile/apps/apps.php";
        ParamHolder httpParams = requestParamsFactory.create();
        httpParams.put("module", "huawei");
        httpParams.put("func", "appCallback");
        // The app id is a fixed string here, whereas the QQ and WeChat logins read theirs from
        // shareConfig.
        httpParams.put("appId", "YOUR_HUAWEI_APP_ID");
        // Only this login URI-encodes the access token; the QQ and WeChat paths send it as given.
        httpParams.put("access_token", Uri.encode(accessToken));
        httpParams.put("openid", openid);
        httpParams.put("displayName", displayName);

        httpClient.get(url, httpParams, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        JSONObject userObj = jsonObject.getJSONObject("user");
                        account.parse(userObj);
                        account.setOpenid_hw(openid);
                        account.setToken_hw(accessToken);
                        // Runs after parse so the account name takes the bid that parse just
                        // filled in; the password is cleared because none is used.
                        account.setAccount(account.getBid());
                        account.setPassword("");
                        account.setLastLoginTime(System.currentTimeMillis());
                        // Login type 6 is recorded for this path, against 1 for password, 2 for QQ
                        // and 3 for WeChat.
                        account.setLastLoginType(6);
                        callback.onSuccess(jsonObject);
                    } else {
                        callback.onFail("", "response = null");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    String msg = jsonObject.optString("msg");
                    // This calls the handler's own onFail, which forwards the server's "msg" with
                    // an empty code.
                    onFail(null, "", msg);
                }
            }

            @Override
            protected void onFail(Throwable throwable, String statusCode, String msg) {
                // Huawei and WeChat failures pass the handler's message through, while QQ and
                // password logins replace it with the fixed no-network text.
                callback.onFail(statusCode, msg);
            }
        });
    }

    @Override
    public void loginQQ(String openid, String accessToken, final Looper callbackLooper, final LoginCallback callback) {
        String url = "https://m.host.example/mobile/apps/apps.php";
        ParamHolder httpParams = requestParamsFactory.create();
        httpParams.put("module", "qq");
        httpParams.put("func", "appCallback");
        // The QQ app id comes from shareConfig, and the token is sent without encoding.
        httpParams.put("appId", shareConfig.getQQLoginAppId());
        httpParams.put("access_token", accessToken);
        httpParams.put("openid", openid);

        httpClient.get(url, httpParams, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        JSONObject userObj = jsonObject.getJSONObject("user");
                        account.parse(userObj);
                        account.setOpenid_qq(openid);
                        account.setToken_qq(accessToken);
                        account.setAccount(account.getBid());
                        account.setPassword("");
                        account.setLastLoginTime(System.currentTimeMillis());
                        account.setLastLoginType(2);
                        callback.onSuccess(jsonObject);
                    } else {
                        callback.onFail("", "response = null");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    String msg = jsonObject.optString("msg");
                    // The parse error goes straight to the callback, with the response's "msg" and
                    // an empty code.
                    callback.onFail("", msg);
                }
            }

            @Override
            protected void onFail(Throwable throwable, String statusCode, String msg) {
                callback.onFail(statusCode, "当前无网络连接，请检测网络设置");
            }
        });
    }

    @Override
    public void loginWX(String openid, String accessToken, final Looper callbackLooper, final LoginCallback callback) {
        String url = "https://m.host.example/mobile/apps/apps.php";
        ParamHolder httpParams = requestParamsFactory.create();
        httpParams.put("module", "wechat");
        httpParams.put("func", "appCallback");
        // Identical to the QQ flow apart from the module name, the app id source, the stored
        // openid and token fields, login type 3 and the message it forwards on failure.
        httpParams.put("appId", shareConfig.getWECHAT_APP_ID());
        httpParams.put("access_token", accessToken);
        httpParams.put("openid", openid);

        httpClient.get(url, httpParams, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                try {
                    if (jsonObject != null) {
                        JSONObject userObj = jsonObject.getJSONObject("user");
                        account.parse(userObj);
                        account.setOpenid_wx(openid);
                        account.setToken_wx(accessToken);
                        account.setAccount(account.getBid());
                        account.setPassword("");
                        account.setLastLoginTime(System.currentTimeMillis());
                        account.setLastLoginType(3);
                        callback.onSuccess(jsonObject);
                    } else {
                        callback.onFail("", "response = null");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    String msg = jsonObject.optString("msg");
                    // Like the Huawei path, this goes through the handler's onFail and so reaches
                    // callback.onFail with an empty code.
                    onFail(null, "", msg);
                }
            }

            @Override
            protected void onFail(Throwable throwable, String statusCode, String msg) {
                callback.onFail(statusCode, msg);
            }
        });
    }
}
