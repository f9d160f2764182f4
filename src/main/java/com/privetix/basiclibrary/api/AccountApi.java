/*
 * Builds the account requests (SMS codes, account and phone binding, login confirmation, IM token,
 * one-tap login, registration and account recovery) as GET calls through BasicApi.commonGet. Every
 * method except requestToRegister follows one pattern. It puts its business fields in
 * RequestParams and adds checkToken, which is the current AppConfig access token encrypted with a
 * table key, together with authKey. It mirrors those values plus versionCode in a plain map that
 * is signed into signStr, and attaches header pairs from buildAuthHeaders. confirmLogin,
 * requestToAutoLogin and requestToRegister write a returned access token back to AppConfig, so any
 * request built afterwards encrypts the new token.
 */
package com.privetix.basiclibrary.api;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.basiclibrary.callback.Cancelable;
import com.privetix.basiclibrary.constants.LieyouApiConfig;
import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.basiclibrary.entity.UserLoginEntity;
import com.privetix.basiclibrary.http.CallbackObserver;
import com.privetix.basiclibrary.http.JsonParser;
import com.privetix.basiclibrary.http.ResponseCallback;
import com.privetix.basiclibrary.util.AesUtils;
import com.privetix.basiclibrary.util.DeviceUtils;
import com.privetix.basiclibrary.util.SignUtils2;
import com.welretra.network.request.Header;
import com.welretra.network.request.NetworkConfig;
import com.welretra.network.request.RequestParams;
import com.welretra.network.request.header.BasicHeader;
import com.privetix.basiclibrary.util.Md5Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own: each call reads the access token, tag and app version from the
 * AppConfig singleton while building the request, and uses the inherited context only for
 * table-key lookups.
 */
public class AccountApi extends BasicApi {
    public AccountApi(Context context, NetworkConfig config) {
        super(context, config);
    }

    /**
     * 发送验证码
     */
    public Observable<String> sendVerificationCodeSMS(int smsType, String phoneNumber, String serviceId) {
        // For smsType 2, params get the int 2 under "type" while the signed map gets the string
        // "2"; phoneNumber travels as "mobile".
        RequestParams params = createParams();
        params.put("serviceId", serviceId);
        params.put("type", smsType);
        params.put("mobile", phoneNumber);
        // 先put authParams,再put signParams，再加签名

        Map<String, String> authParams = getAuthParams();
        // Only the sent copy is URL-encoded; orderMap keeps the raw encrypted string, so signStr
        // is computed over the unencoded value.
        params.put("checkToken", URLEncoder.encode(authParams.get("checkToken")));
        params.put("authKey", authParams.get("authKey"));
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("serviceId", serviceId);
        // versionCode enters the signed map only; this method never puts it into params.
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", authParams.get("checkToken"));
        orderMap.put("authKey", authParams.get("authKey"));
        orderMap.put("type", String.valueOf(smsType));
        orderMap.put("mobile", phoneNumber);
        // signStr is derived from orderMap alone, so a field added to params must also be added to
        // orderMap with the same raw value, or the sent and signed sets diverge.
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        List<Header> headers = new ArrayList<>();
        // The pair carries the AppConfig tag encrypted under a freshly fetched table key, plus
        // that lookup's key entry.
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        return commonGet(LieyouApiConfig.getInstance().LIEYOU_SEND_UMS, headers, params);
    }

    /**
     * 绑定账号 请求
     */
    public Observable<String> bindPrivetixAccount(String account, String password, String serviceId) {
        // Same shape as sendVerificationCodeSMS, with account and a hashed password as the
        // business fields.
        RequestParams params = createParams();
        params.put("serviceId", serviceId);

        Map<String, String> authParams = getAuthParams();
        params.put("checkToken", URLEncoder.encode(authParams.get("checkToken")));
        params.put("authKey", authParams.get("authKey"));
        params.put("account", account);
        // The password is sent and signed only as its MD5 digest; getMD5 is called once for params
        // and once for orderMap on the same input.
        params.put("password", Md5Utils.getMD5(password));

        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("serviceId", serviceId);
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", authParams.get("checkToken"));
        orderMap.put("authKey", authParams.get("authKey"));
        orderMap.put("account", account);
        orderMap.put("password", Md5Utils.getMD5(password));
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        List<Header> headers = new ArrayList<>();
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        return commonGet(LieyouApiConfig.getInstance().LIEYOU_BIND_PRIVETIX_ACCOUNT, headers, params);
    }

    /**
     * 绑定手机
     */
    public Observable<String> bindPhoneNum(String phoneNumber, int umsType, String serviceId) {
        // The umsType argument travels under the key umsCode, as a string in both params and the
        // signed map.
        RequestParams params = createParams();
        params.put("serviceId", serviceId);
        params.put("umsCode", String.valueOf(umsType));
        params.put("mobile", phoneNumber);
        Map<String, String> authParams = getAuthParams();
        params.put("checkToken", URLEncoder.encode(authParams.get("checkToken")));
        params.put("authKey", authParams.get("authKey"));

        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("serviceId", serviceId);
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", authParams.get("checkToken"));
        orderMap.put("authKey", authParams.get("authKey"));
        orderMap.put("umsCode", String.valueOf(umsType));
        orderMap.put("mobile", phoneNumber);
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        List<Header> headers = new ArrayList<>();
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        return commonGet(LieyouApiConfig.getInstance().LIEYOU_BIND_PHONE, headers, params);
    }

    /**
     * 查询是否可以绑定
     */
    public Observable<String> checkBindPhone(String phoneNumber, String serviceId) {
        // Signs the four common fields plus mobile; the caller's phoneNumber is the only business
        // value.
        RequestParams params = createParams();
        params.put("serviceId", serviceId);
        params.put("mobile", phoneNumber);
        Map<String, String> authParams = getAuthParams();
        params.put("checkToken", URLEncoder.encode(authParams.get("checkToken")));
        params.put("authKey", authParams.get("authKey"));

        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("serviceId", serviceId);
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", authParams.get("checkToken"));
        orderMap.put("authKey", authParams.get("authKey"));
        orderMap.put("mobile", phoneNumber);
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        List<Header> headers = new ArrayList<>();
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        return commonGet(LieyouApiConfig.getInstance().LIEYOU_CHECK_BIND_PHONE, headers, params);
    }

    /**
     * 获取绑定手机信息
     */
    public Observable<String> getBindPhoneInfo(String serviceId) {
        // Carries only the four common signed fields: serviceId, versionCode, checkToken and
        // authKey.
        RequestParams params = createParams();
        params.put("serviceId", serviceId);
        Map<String, String> authParams = getAuthParams();
        params.put("checkToken", URLEncoder.encode(authParams.get("checkToken")));
        params.put("authKey", authParams.get("authKey"));

        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("serviceId", serviceId);
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", authParams.get("checkToken"));
        orderMap.put("authKey", authParams.get("authKey"));
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        List<Header> headers = new ArrayList<>();
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        return commonGet(LieyouApiConfig.getInstance().LIEYOU_GET_BIND_PHONE_INFO, headers, params);
    }

    /**
     * 获取绑定信息
     */
    public Observable<String> getLieyouBindInfo(String serviceId) {
        // Same request shape as getBindPhoneInfo; only the endpoint constant differs.
        RequestParams params = createParams();
        params.put("serviceId", serviceId);
        Map<String, String> authParams = getAuthParams();
        params.put("checkToken", URLEncoder.encode(authParams.get("checkToken")));
        params.put("authKey", authParams.get("authKey"));

        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("serviceId", serviceId);
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", authParams.get("checkToken"));
        orderMap.put("authKey", authParams.get("authKey"));
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        List<Header> headers = new ArrayList<>();
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        return commonGet(LieyouApiConfig.getInstance().LIEYOU_GET_BIND_ACCOUNT_INFO, headers, params);
    }

    /**
     * 登录该消息 pcToken
     */
    public Observable<String> confirmLogin(String pcToken, String serviceId, String cryPCToken) {
        RequestParams params = createParams();
        params.put("serviceId", serviceId);
        Map<String, String> authParams = getAuthParams();
        // phoneModel is read once so the URL-encoded sent value and the raw signed value come from
        // the same string.
        String phoneModel = DeviceUtils.getPhoneModel();

        params.put("checkToken", URLEncoder.encode(authParams.get("checkToken")));
        params.put("phoneModel", URLEncoder.encode(phoneModel));
        params.put("authKey", authParams.get("authKey"));

        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("serviceId", serviceId);
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", authParams.get("checkToken"));
        orderMap.put("phoneModel", phoneModel);
        orderMap.put("authKey", authParams.get("authKey"));
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        // Three header pairs go out, six headers in all: the AppConfig tag, pcToken and
        // cryPCToken, each encrypted by its own buildAuthHeaders call.
        List<Header> headers = new ArrayList<>();
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        headers.addAll(buildAuthHeaders("apatdc", "apadky", pcToken));
        headers.addAll(buildAuthHeaders("apabCry", "apabCryKy", cryPCToken));
        // LoginResponseMapper saves any returned access token into AppConfig and passes the raw
        // response string on unchanged.
        return commonGet(LieyouApiConfig.getInstance().LIEYOU_CONFIRM_LOGIN, headers, params).map(LoginResponseMapper.INSTANCE);
    }

    /**
     * 获取ImToken
     */
    public Cancelable getImToken(String tag, final String account, String serviceId, ResponseCallback<UserLoginEntity> callback) {
        // The account argument is sent and signed under the key "type", not "account".
        RequestParams params = createParams();
        params.put("type", account);
        params.put("serviceId", serviceId);

        // Does the work of getAuthParams inline: the table key's value entry encrypts the access
        // token and its key entry becomes authKey.
        Map<String, String> keyInfo = AesUtils.getTableKey(context);
        String accessToken = AppConfig.getInstance().getAccessToken();
        String checkToken = AesUtils.encrypt(accessToken, keyInfo.get("value"));
        String authKey = keyInfo.get("key");
        params.put("checkToken", URLEncoder.encode(checkToken));
        params.put("authKey", authKey);
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("type", account);
        orderMap.put("serviceId", serviceId);
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", checkToken);
        orderMap.put("authKey", authKey);
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        // The list returned by buildAuthHeaders is an ArrayList, so the AppConfig tag pair can be
        // appended after the tag-argument pair, giving four headers.
        List<Header> headers = buildAuthHeaders("apatdc", "apadky", tag);
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        // The observer is both the subscriber and the returned Cancelable, so the caller can
        // cancel the request through it.
        CallbackObserver observer = new CallbackObserver(callback);
        commonGet(LieyouApiConfig.getInstance().LIEYOU_GET_IM_TOKEN, headers, params)
                .observeOn(AndroidSchedulers.mainThread())
                .map((t) -> {
                    UserLoginEntity data = JsonParser.getData(t, UserLoginEntity.class);
                    // A parsed entity counts only when its itk field is set; otherwise the lambda
                    // yields null instead of the entity.
                    return data != null && data.itk != null ? data : null;
                })
                .subscribe(observer);
        return observer;
    }

    /**
     * 一键登录 或者渠道登录 请求
     */
    public Cancelable requestToAutoLogin(String tag, final String loginModel, String serviceId, ResponseCallback<UserLoginEntity> callback) {
        RequestParams params = createParams();
        params.put("loginModel", loginModel);
        params.put("serviceId", serviceId);

        Map<String, String> keyInfo = AesUtils.getTableKey(context);
        String accessToken = AppConfig.getInstance().getAccessToken();
        String checkToken = AesUtils.encrypt(accessToken, keyInfo.get("value"));
        String authKey = keyInfo.get("key");
        params.put("checkToken", URLEncoder.encode(checkToken));
        params.put("authKey", authKey);
        // Uses getSystemModel here, whereas confirmLogin and registration use getPhoneModel.
        String phoneModel = DeviceUtils.getSystemModel();
        params.put("phoneModel", URLEncoder.encode(phoneModel));
        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("loginModel", loginModel);
        orderMap.put("serviceId", serviceId);
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", checkToken);
        orderMap.put("authKey", authKey);
        orderMap.put("phoneModel", phoneModel);
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        List<Header> headers = buildAuthHeaders("apatdc", "apadky", tag);
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        CallbackObserver observer = new CallbackObserver(callback);
        commonGet(LieyouApiConfig.getInstance().GET_TAG_TO_AUTOLOGIN, headers, params)
                .observeOn(AndroidSchedulers.mainThread())
                .map((t) -> {
                    UserLoginEntity data = JsonParser.getData(t, UserLoginEntity.class);
                    // The new access token is saved before the entity reaches the callback, so
                    // requests built inside the callback already encrypt it.
                    if (data != null && data.accessTokenData != null) {
                        AppConfig.getInstance().setAccessToken(data.accessTokenData.accessToken);
                        return data;
                    }
                    return null;
                })
                .subscribe(observer);
        return observer;
    }

    /**
     * 注册请求
     */
    public Observable<String> requestToRegister(String unregisterCryToken, final String registerModel, final String serviceId, String signStr) {
        // The first request sends the caller's signStr as given; nothing here computes or checks
        // it.
        RequestParams params = createParams();
        params.put("type", registerModel);
        params.put("serviceId", serviceId);
        params.put("signStr", signStr);
        // headers starts with the unregisterCryToken pair and is captured by the lambda below,
        // which appends the tag pair before the second request.
        final List<Header> headers = buildAuthHeaders("apatdc", "apadky", unregisterCryToken);
        // flatMap chains two calls: the first response's data is a tag, and only a non-empty tag
        // leads to the registration call.
        return commonGet(LieyouApiConfig.getInstance().GET_TAG_TO_LOGIN, headers, params).flatMap((t) -> {
            String tag = JsonParser.getData(t, String.class);
            if (TextUtils.isEmpty(tag)) {
                return null;
            } else {
                // The tag is stored before the second request, so later calls that read getTag,
                // including every signed method above, use it.
                AppConfig.getInstance().setTag(tag);
                // The second request sends no checkToken or authKey; it signs only serviceId,
                // versionCode, registerModel and phoneModel.
                final RequestParams params2 = createParams();
                params2.put("serviceId", serviceId);
                String phoneNo = DeviceUtils.getPhoneModel();
                params2.put("registerModel", registerModel);
                params2.put("phoneModel", URLEncoder.encode(phoneNo));
                Map<String, String> orderMap = new HashMap();
                orderMap.put("serviceId", serviceId);
                orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
                orderMap.put("registerModel", registerModel);
                orderMap.put("phoneModel", phoneNo);
                params2.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
                // The second request thus carries two header pairs: the unregistered token and the
                // new tag.
                headers.addAll(buildAuthHeaders("apatg", "apatky", tag));
                return commonGet(LieyouApiConfig.getInstance().GET_TAG_TO_REGISTER, headers, params2).map((result) -> {
                    UserLoginEntity entity = JsonParser.getData(result, UserLoginEntity.class);
                    // On success the access token is saved and the raw response string, not the
                    // parsed entity, is emitted downstream.
                    if (entity != null && entity.accessTokenData != null) {
                        AppConfig.getInstance().setAccessToken(entity.accessTokenData.accessToken);
                        return result;
                    } else {
                        return null;
                    }
                });
            }
        });
    }

    /**
     * 找回账号
     */
    public Observable<String> findAccountBack(String account, int checkType, int codeType, String password, String serviceId) {
        // checkType goes out as umsCode and account as mobile, and both also enter the signed map.
        RequestParams params = createParams();
        params.put("serviceId", serviceId);
        params.put("umsCode", String.valueOf(checkType));
        params.put("mobile", account);
        Map<String, String> authParams = getAuthParams();
        params.put("checkToken", URLEncoder.encode(authParams.get("checkToken")));
        params.put("authKey", authParams.get("authKey"));

        Map<String, String> orderMap = new HashMap<>();
        orderMap.put("serviceId", serviceId);
        orderMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        orderMap.put("checkToken", authParams.get("checkToken"));
        orderMap.put("authKey", authParams.get("authKey"));
        orderMap.put("umsCode", String.valueOf(checkType));
        orderMap.put("mobile", account);
        params.put("signStr", SignUtils2.getSignSortByKey(orderMap, true));
        List<Header> headers = new ArrayList<>();
        headers.addAll(buildAuthHeaders("apatg", "apatky", AppConfig.getInstance().getTag()));
        return commonGet(LieyouApiConfig.getInstance().LIEYOU_FIND_ACCOUNT_BACK, headers, params);
    }

    /**
     * 用加密后的 accessToken 生成 checkToken 与 authKey
     */
    private Map<String, String> getAuthParams() {
        // Reads the access token at call time, so the result reflects any token saved by an
        // earlier login response.
        Map<String, String> result = new HashMap();
        Map<String, String> keyInfo = AesUtils.getTableKey(context);
        String accessToken = AppConfig.getInstance().getAccessToken();
        // The table key's value entry is the encryption key; its key entry is returned alongside
        // as authKey.
        String checkToken = AesUtils.encrypt(accessToken, keyInfo.get("value"));
        String authKey = keyInfo.get("key");
        result.put("checkToken", checkToken);
        result.put("authKey", authKey);
        return result;
    }

    /**
     * 生成两个请求头：加密后的值及所用密钥
     */
    private List<Header> buildAuthHeaders(String param, String paramKey, String paramValue) {
        // Fetches key info on every call, so each pair carries the key entry matching its own
        // encryption; for "apatg" and "apatky" the result is [apatg=encrypted value, apatky=key
        // entry].
        Map<String, String> keyInfo = AesUtils.getTableKey(context);
        String paramValueCry = AesUtils.encrypt(paramValue, keyInfo.get("value"));
        String paramKeyInfo = keyInfo.get("key");
        List<Header> headers = new ArrayList();
        headers.add(new BasicHeader(param, paramValueCry));
        headers.add(new BasicHeader(paramKey, paramKeyInfo));
        return headers;
    }
}
