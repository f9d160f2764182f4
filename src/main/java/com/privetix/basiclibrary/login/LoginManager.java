/*
 * Handles the client side of an account service: password, phone-code, stored-token and
 * third-party sign-in, logout, and device registration, binding and SMS calls. Static methods
 * check their input and wait for InitChecker to report success. They then post a form with a
 * SignUtils2 signStr field through HttpClient2 and pass the JSON reply to a LoginCallback.
 * Successful password and stored-token logins copy the returned accessToken into AppConfig and
 * into the "bs_privetix_basic_info" preferences, where the stored-token and logout requests later
 * read it. Instance methods go through an AccountApi built over the shared HttpClientHolder
 * client, and several return null unless AppConfig holds both an access token and a tag.
 */
package com.privetix.basiclibrary.login;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.basiclibrary.R;
import com.privetix.basiclibrary.api.AccountApi;
import com.privetix.basiclibrary.callback.LoginCallback;
import com.privetix.basiclibrary.callback.StringResultCallback;
import com.privetix.basiclibrary.config.AppConfig;
import com.privetix.basiclibrary.config.InitChecker;
import com.privetix.basiclibrary.constants.ThirdPartyPlatform;
import com.privetix.basiclibrary.entity.UserLoginEntity;
import com.privetix.basiclibrary.http.CallbackObserver;
import com.privetix.basiclibrary.http.HttpCallback;
import com.privetix.basiclibrary.http.HttpClient2;
import com.privetix.basiclibrary.net.HttpClientHolder;
import com.privetix.basiclibrary.http.JsonParser;
import com.privetix.basiclibrary.http.ResponseCallback;
import com.privetix.basiclibrary.util.AesUtils;
import com.privetix.basiclibrary.util.DeviceUtils;
import com.privetix.basiclibrary.util.NetworkUtils;
import com.privetix.basiclibrary.util.PreferenceUtils;
import com.privetix.basiclibrary.util.SignUtils2;
import com.welretra.network.request.NetworkConfig;
import io.reactivex.Observable;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Failure codes used by the static flows: -1 for a JSON error or empty data, -2 for no network, -3
 * for rejected input, -4 for transport failure or a non-zero code in stored-login and logout, and
 * -6 for a failed init check. Password and phone login instead pass the server's own non-zero code
 * through parseLoginResponse.
 */
public class LoginManager {
    /**
     * Used only by the instance methods, for the unique device id and virtual-machine detection;
     * either constructor sets it.
     */
    private Context appContext;
    /**
     * Built once in the constructor; every instance network call delegates to it.
     */
    private AccountApi loginApi;

    /**
     * Runs the stored-token login only after InitChecker reports success; otherwise reports -6
     * with the tag_get_fail string and sends no request.
     */
    public static void autoLogin(Context context, LoginCallback callback) {
        InitChecker.checkInitIsSuccess(context, new InitChecker.InitCallback() {
            @Override
            public void callSucMethod() {
                loginWithStoredToken(context, callback);
            }

            @Override
            public void callFailMethod() {
                if (callback != null) {
                    callback.onLoginFailed(-6, context.getResources().getString(R.string.tag_get_fail));
                }
            }
        });
    }

    /**
     * Wraps login, so its input checks, network check and init gate all run first; this layer only
     * adds persisting the token on success.
     */
    public static void autoLoginByAccount(final Context context, String phoneNum, String password, final LoginCallback callback) {
        login(context, phoneNum, password, new LoginCallback() {
            @Override
            public void onLoginSuccess(String data) {
                // A nominal success with empty data becomes a -1 failure instead of reaching the
                // caller.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        String accessToken = jsonObject.optString("accessToken");
                        jsonObject.optString("User");
                        // The token is set in AppConfig and written to preferences before the
                        // caller's callback runs, so success handlers already see it, and a later
                        // autoLogin or exitLogin reads it from preferences.
                        AppConfig.getInstance().setAccessToken(accessToken);
                        PreferenceUtils.putString(context, "bs_privetix_basic_info", "bs_accessToken", accessToken);
                        if (callback != null) {
                            callback.onLoginSuccess(data);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onLoginFailed(-1, e.toString());
                        }
                    }
                } else if (callback != null) {
                    callback.onLoginFailed(-1, "登录失败");
                }
            }

            @Override
            public void onLoginFailed(int resultCode, String message) {
                if (callback != null) {
                    callback.onLoginFailed(resultCode, message);
                }
            }
        });
    }

    /**
     * Success handler behind autoLogin: it replaces the preference token that requestStoredLogin
     * just sent with the accessToken in the server's data.
     */
    private static void loginWithStoredToken(final Context context, final LoginCallback callback) {
        requestStoredLogin(context, "登录失败", new LoginCallback() {
            @Override
            public void onLoginSuccess(String data) {
                // If data cannot be parsed as a JSON object, the stored token is left unchanged
                // and the caller gets -1.
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String accessToken = jsonObject.optString("accessToken");
                    PreferenceUtils.putString(context, "bs_privetix_basic_info", "bs_accessToken", accessToken);
                    AppConfig.getInstance().setAccessToken(accessToken);
                    jsonObject.optString("User");
                    if (callback != null) {
                        callback.onLoginSuccess(data);
                    }
                } catch (JSONException e) {
                    if (callback != null) {
                        callback.onLoginFailed(-1, e.toString());
                    }
                }
            }

            // Failures pass through unchanged, including the -4 that requestStoredLogin uses for
            // both transport errors and non-zero server codes.
            @Override
            public void onLoginFailed(int resultCode, String message) {
                if (callback != null) {
                    callback.onLoginFailed(resultCode, message);
                }
            }
        });
    }

    /**
     * 手机号登录
     */
    public static void doPhoneLogin(final Context context, final String phoneNum, final String umsCode, final LoginCallback callback) {
        // Checks run in this order: empty phone, phone format, empty code (each -3), then
        // connectivity (-2). Only the first failing check is reported, and none of them sends a
        // request.
        if (TextUtils.isEmpty(phoneNum)) {
            if (callback != null) {
                callback.onLoginFailed(-3, "手机号不能为空");
            }
            return;
        }
        if (!NetworkUtils.isPhoneNumber(phoneNum)) {
            if (callback != null) {
                callback.onLoginFailed(-3, "手机号格式不正确");
            }
            return;
        }
        if (TextUtils.isEmpty(umsCode)) {
            if (callback != null) {
                callback.onLoginFailed(-3, "验证码不能为空");
            }
            return;
        }
        if (!NetworkUtils.isNetworkAviliable(context)) {
            if (callback != null) {
                callback.onLoginFailed(-2, context.getResources().getString(R.string.net_error_toast));
            }
            return;
        }

        // Input checks run before the init check, so invalid input never waits on initialisation.
        InitChecker.checkInitIsSuccess(context, new InitChecker.InitCallback() {
            @Override
            public void callSucMethod() {
                doPhoneLoginRequest(context, phoneNum, umsCode, callback);
            }

            @Override
            public void callFailMethod() {
                if (callback != null) {
                    callback.onLoginFailed(-6, context.getResources().getString(R.string.tag_get_fail));
                }
            }
        });
    }

    /**
     * Public, so a direct call skips the input checks and the init gate in doPhoneLogin.
     */
    public static void doPhoneLoginRequest(Context context, String phoneNum, String umsCode, LoginCallback callback) {
        // TreeMap keeps these fields in key order. signStr is computed over these five entries and
        // then appended, so it is not part of its own input.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("mobile", phoneNum);
        paramMap.put("umsCode", umsCode);
        paramMap.put("serviceId", AppConfig.getInstance().getServiceId());
        paramMap.put("loginNewestPlace", "android");
        paramMap.put("loginNewestVersion", AppConfig.getInstance().getAppVersion());

        // mapToFormBodyBuilder turns the map into form fields, and the signature is added as one
        // more field.
        FormBody formBody = SignUtils2.mapToFormBodyBuilder(paramMap).add("signStr", SignUtils2.getSignSortByKey(paramMap, true)).build();
        HttpClient2.getInstance().post("https://usercenter.example/mobile/sdk/phoneLogin", formBody, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onLoginFailed(-4, "服务器异常，请稍候重试（001）");
                }
            }

            @Override
            public void onResponse(String response) {
                // Shares parseLoginResponse with password login, so both report results the same
                // way.
                parseLoginResponse(response, callback);
            }
        });
    }


    /**
     * If either the access token or the tag is empty, this falls back to device registration. The
     * register response is mapped to UserLoginEntity by JsonParser and delivered through a
     * CallbackObserver that wraps the same result callback.
     */
    public void lieYouAutoLogin(final ResponseCallback<UserLoginEntity> result) {
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            CallbackObserver<UserLoginEntity> observer = new CallbackObserver<>(result);
            lieYouAutoRegister().map(s -> JsonParser.getData(s, UserLoginEntity.class)).subscribe(observer);
            return;
        }

        String deviceId = DeviceUtils.getDeviceUnique(appContext);
        String informSource;
        // The type marker is "3" when the device is detected as a virtual machine and "1"
        // otherwise. The register and IM-token calls repeat this rule, and account recovery uses
        // it as an int.
        if (DeviceUtils.isVirtualMachine(appContext)) {
            informSource = "3";
        } else {
            informSource = "1";
        }
        String serviceId = AppConfig.getInstance().getServiceId();

        // AccountApi reports the result directly to the caller's callback; no Observable is
        // returned here.
        loginApi.requestToAutoLogin(deviceId, informSource, serviceId, result);
    }

    /**
     * 猎游自动注册
     */
    public Observable<String> lieYouAutoRegister() {
        String deviceId = DeviceUtils.getDeviceUnique(appContext);
        String informSource;
        if (DeviceUtils.isVirtualMachine(appContext)) {
            informSource = "3";
        } else {
            informSource = "1";
        }
        String serviceId = AppConfig.getInstance().getServiceId();

        // 签名
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", informSource);
        paramMap.put("serviceId", serviceId);
        paramMap.put("versionCode", AppConfig.getInstance().getAppVersion());
        String signStr = SignUtils2.getSignSortByKey(paramMap, true);

        return loginApi.requestToRegister(deviceId, informSource, serviceId, signStr);
    }

    /**
     * 绑定账号
     */
    public Observable<String> lieYouBindPriveTixAccount(String account, String password) {
        // Returns null instead of an Observable when the token or the tag is empty, so callers
        // must check before subscribing.
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            return null;
        }
        String serviceId = AppConfig.getInstance().getServiceId();
        return loginApi.bindPrivetixAccount(account, password, serviceId);
    }

    /**
     * 获取猎游绑定信息
     */
    public Observable<String> lieYouGetBindInfo() {
        // Uses the same null-when-logged-out rule as the binding call.
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            return null;
        }
        String serviceId = AppConfig.getInstance().getServiceId();
        return loginApi.getLieyouBindInfo(serviceId);
    }

    /**
     * Built like lieYouAutoLogin: a logged-out caller gets the registration response, mapped to
     * UserLoginEntity, instead of an IM-token request.
     */
    public void lieYouGetImToken(final ResponseCallback<UserLoginEntity> result) {
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            lieYouAutoRegister().map(s -> JsonParser.getData(s, UserLoginEntity.class)).subscribe(new CallbackObserver<>(result));
            return;
        }

        String deviceId = DeviceUtils.getDeviceUnique(appContext);
        String informSource;
        if (DeviceUtils.isVirtualMachine(appContext)) {
            informSource = "3";
        } else {
            informSource = "1";
        }
        String serviceId = AppConfig.getInstance().getServiceId();

        loginApi.getImToken(deviceId, informSource, serviceId, result);
    }

    /**
     * 发送验证短信
     *
     * @param useType     验证码用途
     * @param phoneNumber 用户手机号
     */
    public Observable<String> sendVerificationCodeSMS(int useType, String phoneNumber) {
        // Null when the token or tag is empty; otherwise useType and the phone number go to
        // AccountApi unchanged, with the service id.
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            return null;
        }
        String serviceId = AppConfig.getInstance().getServiceId();
        return loginApi.sendVerificationCodeSMS(useType, phoneNumber, serviceId);
    }

    /**
     * 绑定手机号
     *
     * @param code 验证码
     */
    public Observable<String> bindPhoneNum(String code, int useType) {
        // Same login gate; the code and useType go to AccountApi with the service id.
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            return null;
        }
        String serviceId = AppConfig.getInstance().getServiceId();
        return loginApi.bindPhoneNum(code, useType, serviceId);
    }

    /**
     * 找回账号
     */
    public Observable<String> findAccountBack(String account, int type) {
        // Returns null when logged out, like the other account calls.
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            return null;
        }

        String serviceId = AppConfig.getInstance().getServiceId();
        // Account recovery also sends the phone model and the int form of the virtual-machine
        // marker: 3 when virtual, 1 otherwise.
        String model = DeviceUtils.getPhoneModel();
        int informSource;
        if (DeviceUtils.isVirtualMachine(appContext)) {
            informSource = 3;
        } else {
            informSource = 1;
        }
        return loginApi.findAccountBack(account, type, informSource, model, serviceId);
    }

    /**
     * 确认登录
     *
     * @param isConfirm 是否确认登录
     */
    public Observable<String> confirmLogin(String isConfirm) {
        // Null when logged out; otherwise the device's unique id is sent with the isConfirm flag
        // as given.
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            return null;
        }

        String serviceId = AppConfig.getInstance().getServiceId();
        String deviceUnique = DeviceUtils.getDeviceUnique(appContext);
        return loginApi.confirmLogin(deviceUnique, serviceId, isConfirm);
    }

    /**
     * 检验手机号是否已绑定
     */
    public Observable<String> checkBindPhone(String account) {
        // Null when the token or tag is empty.
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            return null;
        }
        String serviceId = AppConfig.getInstance().getServiceId();
        return loginApi.checkBindPhone(account, serviceId);
    }

    /**
     * 获取已绑定的手机号信息
     */
    public Observable<String> getBindPhoneInfo() {
        // Null when the token or tag is empty; only the service id is sent.
        if (TextUtils.isEmpty(AppConfig.getInstance().getAccessToken()) || TextUtils.isEmpty(AppConfig.getInstance().getTag())) {
            return null;
        }
        String serviceId = AppConfig.getInstance().getServiceId();
        return loginApi.getBindPhoneInfo(serviceId);
    }

    /**
     * 清除猎游登录信息
     */
    public void lieYouExitLogin() {
        //只是清空相关信息
        AppConfig.getInstance().setTag("");
        // Clearing both values makes every gated instance method return null and sends
        // lieYouAutoLogin and lieYouGetImToken to registration. The preference copy that the
        // static stored-token and logout flows read is left as it was.
        AppConfig.getInstance().setAccessToken("");
    }

    /**
     * Initialises the process-wide HttpClientHolder with the given network config and then builds
     * the AccountApi over its client. Each new LoginManager runs init again on that same
     * singleton.
     */
    public LoginManager(Context context, NetworkConfig clientConfig) {
        this.appContext = context;
        HttpClientHolder clientHolder = HttpClientHolder.getInstance();
        clientHolder.init(appContext, clientConfig);
        this.loginApi = new AccountApi(context, clientHolder.getClient());
    }

    /**
     * Same as the other constructor, but calls the holder's init without a network config.
     */
    public LoginManager(Context context) {
        this.appContext = context;
        HttpClientHolder clientHolder = HttpClientHolder.getInstance();
        clientHolder.init(appContext);
        this.loginApi = new AccountApi(context, clientHolder.getClient());
    }

    /**
     * Sends a logout request only; AppConfig and the stored preference token are not cleared here.
     * If the server gives no msg, the logout-failed text is used.
     */
    public static void exitLogin(Context context, LoginCallback callback) {
        requestLogout(context, "退出失败", callback);
    }

    /**
     * Checks run in this order: empty account, account form, empty password (each -3 with its own
     * resource string), then connectivity (-2). After that the init check gates the request.
     */
    public static void login(Context context, String username, String password, LoginCallback callback) {
        if (TextUtils.isEmpty(username)) {
            if (callback != null) {
                callback.onLoginFailed(-3, context.getResources().getString(R.string.slidingmenu_please_input_account));
            }
            return;
        }
        // An all-digit account such as "12345" passes on the digit test alone. An account
        // containing any other character must pass NetworkUtils.isEmail. An empty account never
        // gets here, because it is caught just above.
        if (!TextUtils.isDigitsOnly(username) && !NetworkUtils.isEmail(username)) {
            if (callback != null) {
                callback.onLoginFailed(-3, context.getResources().getString(R.string.slidingmenu_account_error));
            }
            return;
        }
        if (TextUtils.isEmpty(password)) {
            if (callback != null) {
                callback.onLoginFailed(-3, context.getResources().getString(R.string.slidingmenu_please_input_password));
            }
            return;
        }
        if (!NetworkUtils.isNetworkAviliable(context)) {
            if (callback != null) {
                callback.onLoginFailed(-2, context.getResources().getString(R.string.net_error_toast));
            }
            return;
        }

        InitChecker.checkInitIsSuccess(context, new InitChecker.InitCallback() {
            @Override
            public void callSucMethod() {
                loginPassVerify(context, username, password, callback);
            }

            @Override
            public void callFailMethod() {
                if (callback != null) {
                    callback.onLoginFailed(-6, context.getResources().getString(R.string.tag_get_fail));
                }
            }
        });
    }


    /**
     * Public, so a direct call skips login's checks and the init gate; the account and password go
     * into the signed form unchanged.
     */
    public static void loginPassVerify(Context context, String username, String password, LoginCallback callback) {
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("account", username);
        paramMap.put("password", password);
        paramMap.put("serviceId", AppConfig.getInstance().getServiceId());
        paramMap.put("loginNewestPlace", "android");
        paramMap.put("loginNewestVersion", AppConfig.getInstance().getAppVersion());
        FormBody formBody = SignUtils2.mapToFormBodyBuilder(paramMap).add("signStr", SignUtils2.getSignSortByKey(paramMap, true)).build();
        HttpClient2.getInstance().post("https://usercenter.example/mobile/sdk/login", formBody, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onLoginFailed(-4, "服务器异常，请稍候重试（001）");
                }
            }

            @Override
            public void onResponse(String response) {
                parseLoginResponse(response, callback);
            }
        });
    }

    /**
     * Encrypts the preference token with the "value" entry of AesUtils.getTableKey and sends the
     * matching "key" entry as authKey alongside it.
     */
    private static void requestStoredLogin(Context context, final String defaultFailMessage, final LoginCallback loginCallback) {
        Map<String, String> keyMap = AesUtils.getTableKey(context);
        String accessToken = PreferenceUtils.getString(context, "bs_privetix_basic_info", "bs_accessToken");
        String token = AesUtils.encrypt(accessToken, keyMap.get("value"));
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("serviceId", AppConfig.getInstance().getServiceId());
        paramMap.put("checkToken", token);
        paramMap.put("authKey", keyMap.get("key"));
        paramMap.put("loginNewestPlace", "android");
        paramMap.put("loginNewestVersion", AppConfig.getInstance().getAppVersion());

        FormBody formBody = SignUtils2.mapToFormBodyBuilder(paramMap).add("signStr", SignUtils2.getSignSortByKey(paramMap, true)).build();
        HttpClient2.getInstance().post("https://usercenter.example/mobile/sdk/loginForever", formBody, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                if (loginCallback != null) {
                    loginCallback.onLoginFailed(-4, "服务器异常，请稍候重试（001）");
                }
            }

            @Override
            public void onResponse(String response) {
                // An empty response produces no callback. optInt returns 0 when "code" is missing
                // or not numeric, and this branch treats 0 as success, unlike parseLoginResponse.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        String data = jsonObject.optString("data");
                        if (code == 0) {
                            if (loginCallback != null) {
                                loginCallback.onLoginSuccess(data);
                            }
                        } else {
                            // isNull is true for both a missing key and a JSON null, so either
                            // case falls back to defaultFailMessage.
                            String msg = jsonObject.isNull("msg") ? defaultFailMessage : jsonObject.getString("msg");
                            if (loginCallback != null) {
                                loginCallback.onLoginFailed(-4, msg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (loginCallback != null) {
                            loginCallback.onLoginFailed(-1, "Json解析异常");
                        }
                    }

                }
            }
        });
    }

    /**
     * 第三方登录入口函数
     */
    public static void getThirdLoginURL(Context context, ThirdPartyPlatform platform, String accessToken, String openid, final StringResultCallback callback) {
        String url = buildThirdLoginUrl(context, platform, accessToken, openid);
        HttpClient2.getInstance().get(url, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onError("服务器异常，请稍候重试（001）");
                }
            }

            @Override
            public void onResponse(String response) {
                if (callback != null) {
                    callback.onSuccess(response);
                }
            }
        });
    }

    //退出登陆
    private static void requestLogout(Context context, String defaultFailMessage, LoginCallback callback) {
        // Uses the same token encryption and key table as requestStoredLogin, but sends the values
        // as a GET query string instead of a form.
        Map<String, String> keyMap = AesUtils.getTableKey(context);
        String accessToken = PreferenceUtils.getString(context, "bs_privetix_basic_info", "bs_accessToken");
        String token = AesUtils.encrypt(accessToken, keyMap.get("value"));
        String authKey = keyMap.get("key");

        // The signature covers authKey, serviceId and checkToken and is computed before signStr is
        // appended to the URL.
        Map<String, String> paramMap = new TreeMap<>();
        paramMap.put("authKey", authKey);
        paramMap.put("serviceId", AppConfig.getInstance().getServiceId());
        paramMap.put("checkToken", token);
        String signStr = SignUtils2.getSignSortByKey(paramMap, true);
        // checkToken is URL-encoded; a null or empty token is sent as an empty value, because
        // TextUtils.isEmpty is true for both.
        String url = "https://usercenter.example/mobile/sdk/loginout" +
                "?serviceId=" + AppConfig.getInstance().getServiceId() +
                "&checkToken=" + URLEncoder.encode(TextUtils.isEmpty(token) ? "" : token) +
                "&authKey=" + authKey +
                "&signStr=" + signStr;
        HttpClient2.getInstance().get(url, new HttpCallback() {
            @Override
            public void onFailure(IOException e) {
                if (callback != null) {
                    callback.onLoginFailed(-4, "服务器异常，请稍候重试（001）");
                }
            }

            @Override
            public void onResponse(String response) {
                // The reply is handled as in requestStoredLogin: code 0 passes the data string on,
                // and any other code becomes -4 with the server's msg or the default message.
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        int code = jsonObject.optInt("code");
                        String data = jsonObject.optString("data");
                        if (code == 0) {
                            if (callback != null) {
                                callback.onLoginSuccess(data);
                            }
                        } else {
                            String msg = jsonObject.isNull("msg") ? defaultFailMessage : jsonObject.getString("msg");
                            if (callback != null) {
                                callback.onLoginFailed(-4, msg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onLoginFailed(-1, "Json解析异常");
                        }
                    }
                }
            }
        });
    }

    /**
     * A missing or null "code" becomes -1. Example: {"code":2,"msg":"x"} gives
     * onLoginFailed(2,"x"). {"code":0} with no "data" makes getString throw and ends as -1 with
     * the JSON error message.
     */
    private static void parseLoginResponse(String response, LoginCallback callback) {
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                int code;
                if (jsonObject.isNull("code")) {
                    code = -1;
                } else {
                    // getInt accepts a number or a numeric string; any other value throws and is
                    // reported as -1.
                    code = jsonObject.getInt("code");
                }
                if (code == 0) {
                    String data = jsonObject.getString("data");
                    if (callback != null) {
                        callback.onLoginSuccess(data);
                    }
                } else {
                    // A missing or null msg is replaced by the generic login-failed text, while
                    // the server's code is kept.
                    String message = jsonObject.isNull("msg") ? "登录失败" : jsonObject.getString("msg");
                    if (callback != null) {
                        callback.onLoginFailed(code, message);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (callback != null) {
                    callback.onLoginFailed(-1, "Json解析异常");
                }
            }
        }
    }

    /**
     * Sets loginType to qq, weibo or weixin according to the platform and builds matching query
     * parameters. It signs the same fields separately and appends signStr as the last parameter.
     */
    protected static String buildThirdLoginUrl(Context context, ThirdPartyPlatform platform, String accessToken, String openid) {
        String urlStr = "";
        String serviceId = AppConfig.getInstance().getServiceId();

        String signStr;
        Map<String, String> paramMap = new TreeMap<>();
        if (platform == ThirdPartyPlatform.QQ) {
            urlStr = "https://usercenter.example/mobile/sdk/thirdLogin" + "?loginType=qq&access_token=" + accessToken + "&openid=" + openid + "&serviceId=" + serviceId + "&registerPlace=android&registerVersion=" + AppConfig.getInstance().getAppVersion();
            paramMap.put("loginType", "qq");
        } else if (platform == ThirdPartyPlatform.Sina) {
            urlStr = "https://usercenter.example/mobile/sdk/thirdLogin" + "?loginType=weibo&access_token=" + accessToken + "&openid=" + openid + "&serviceId=" + serviceId + "&registerPlace=android&registerVersion=" + AppConfig.getInstance().getAppVersion();
            paramMap.put("loginType", "weibo");
        } else if (platform == ThirdPartyPlatform.WeChat) {
            urlStr = "https://usercenter.example/mobile/sdk/thirdLogin" + "?loginType=weixin&access_token=" + accessToken + "&openid=" + openid + "&serviceId=" + serviceId + "&registerPlace=android&registerVersion=" + AppConfig.getInstance().getAppVersion();
            paramMap.put("loginType", "weixin");
        }
        // The signed map holds the same names and values as the query string, in TreeMap key
        // order, including the loginType set in the branch above.
        paramMap.put("access_token", accessToken);
        paramMap.put("serviceId", serviceId);
        paramMap.put("openid", openid);
        paramMap.put("registerPlace", "android");
        paramMap.put("registerVersion", AppConfig.getInstance().getAppVersion());
        signStr = SignUtils2.getSignSortByKey(paramMap, true);
        // The signature is appended last, after everything it covers has been put into the URL.
        urlStr += "&signStr=" + signStr;
        return urlStr;
    }
}
