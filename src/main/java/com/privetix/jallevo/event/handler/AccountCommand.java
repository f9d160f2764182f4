/*
 * Runs account commands: login by password or by stored openid/token pairs, registration,
 * verification codes, captcha, logout, auto-login and VIP refresh, each chosen in execute from the
 * AccountEvent type. Each login path ends in syncCookiesAndFinish and then onLoginSuccess, which
 * saves the account to the "account" SharedPreferences, loads the VIP level, refreshes the login
 * token, starts the polling service and posts the result events. The shared Account object, the
 * cookie manager and those preferences hold the login state that all paths read and write. Results
 * go back to the triggering request through notifyDone, sendResult or onError.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

import com.privetix.common.event.EventBus2;
import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.helper.CookieSyncHelper;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.net.http.HttpRequestHandle;
import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.util.CryptoUtils;
import com.privetix.util.DeviceInfo;
import com.privetix.common.util.crypto.MD5Utils;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.jallevo.R;
import com.privetix.jallevo.application.event.AccountEvent;
import com.privetix.jallevo.di.component.EventComponent;
import com.privetix.jallevo.di.module.command.AccountCommandModule;
import com.privetix.jallevo.di.scope.CommandScope;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.login.LoginCallback;
import com.privetix.jallevo.login.LoginService;
import com.privetix.jallevo.event.data.register.RegisterCallback;
import com.privetix.jallevo.event.data.register.RegisterService;
import com.privetix.jallevo.presentation.activity.DashboardActivity;
import com.privetix.jallevo.presentation.service.PullingService;
import com.privetix.jallevo.download.MultiAccountManager;
import com.privetix.paidashicore.application.event.StatisticsEvent;
import com.privetix.paidashicore.bean.Account;
import com.privetix.paidashicore.domain.LoggerParam;
import com.privetix.protocol.jallevo.data.LoginData;
import com.privetix.protocol.jallevo.data.ParcelableOkHttpCookie;
import com.privetix.protocol.jallevo.event.SyncAccount2HostEvent;
import com.privetix.protocol.jallevo.event.VipEvent;
import com.privetix.system.component.cookie.CookieManager2;

import dagger.Component;

import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Cookie;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountCommand extends BaseCommand {
    private static final String LOG_TAG = "AccountCommand";
    /**
     * Seven days in milliseconds: 7*24*3600*1000 = 604,800,000. This fits in an int before
     * widening to long, so no overflow happens. restoreLoginState compares the time since the last
     * login against it.
     */
    private static final long LOGIN_VALID_PERIOD = 7 * 24 * 3600 * 1000;

    @Inject
    HttpRequestClient httpClient;
    @Inject
    CookieManager2 cookieManager;
    @Inject
    Account accountInfo;
    /**
     * Holds the persisted login data. onLoginSuccess writes keys such as lastLoginType,
     * lastLoginTime and password; logout and onLoginFailed overwrite some of them;
     * restoreLoginState reads lastLoginTime; verifyLoginToken and updateLoginToken read and write
     * lastLoginToken.
     */
    @Inject
    @Named("account")
    SharedPreferences accountPrefs;
    @Inject
    LoginService loginRepository;
    @Inject
    RegisterService verifyRepository;
    @Inject
    RequestParamsFactory requestParamsFactory;
    /**
     * A second client that gets no login of its own. At the end of every onLoginSuccess its
     * cookies are cleared and replaced with the cookie manager's current cookies.
     */
    @Inject
    @Named("uploader")
    HttpRequestClient uploaderClient;
    /**
     * Receives loginAction and logoutAction calls with the bid and VIP level. Its channel field is
     * also the gate that activity3DayVip checks.
     */
    @Inject
    AppSettings loginStatistics;
    /**
     * ？是否有待激活的黄金VIP
     */
    private boolean isVIPPending = false;

    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;

    @Override
    protected void inject() {
        // Builds the Dagger AccountComponent on top of taskComponent and fills every @Inject field
        // above. The fields stay null until this has run.
        DaggerAccountCommand_AccountComponent.builder().commandBaseComponent(taskComponent).build().inject(this);
    }

    private HttpRequestHandle requestHandle;

    /**
     * Replays the last login from the stored Account using lastLoginType: 1 password, 2 loginQQ, 3
     * loginWeixin, 6 loginHuawei. Type 5 and any other value do nothing. Each branch passes
     * isAutoLogin = true, so a failed replay goes through the auto-login failure rule instead of
     * onLoginFailed.
     */
    private void autoLogin() {
        int type = accountInfo.getLastLoginType();
        if (type == 1) {
            String acc = accountInfo.getAccount();
            String psw = accountInfo.getPassword();

            // Type 1 needs both values non-empty, while the other types only check for null. This
            // matters because loginWithPassword trims the strings and would throw on null.
            if (!CryptoUtils.isEmptyOrNull(acc) && !CryptoUtils.isEmptyOrNull(psw)) {
                // Called before the network login, so the Account may already be marked logged in
                // while the request is still in flight, if the last login was recent enough.
                restoreLoginState();
                loginWithPassword(acc, psw, true);
            }
        } else if (type == 2) {
            String openid = accountInfo.getOpenid_qq();
            String token = accountInfo.getToken_qq();
            if (openid != null && token != null) {
                restoreLoginState();
                loginQQ(openid, token, true);
            }

        } else if (type == 3) {
            String openid = accountInfo.getOpenid_wx();
            String token = accountInfo.getToken_wx();

            if (openid != null && token != null) {
                restoreLoginState();
                loginWeixin(openid, token, true);
            }
        } else if (type == 5) {
            // web login is not restored automatically
        } else if (type == 6) {
            String openid = accountInfo.getOpenid_hw();
            String token = accountInfo.getToken_hw();
            // The stored nickname is sent as loginHuawei's displayName argument.
            String deviceID = accountInfo.getNickname();

            if (openid != null && token != null) {
                restoreLoginState();
                loginHuawei(openid, token, deviceID, true);
            }
        }
    }

    /**
     * Marks the Account logged in when lastLoginTime is positive and less than LOGIN_VALID_PERIOD
     * ago. Example: a login 2 days ago gives 172,800,000 ms, which is below 604,800,000, so the
     * Account is marked logged in. A login 8 days ago leaves the flag untouched, and a missing or
     * zero time returns at once.
     */
    private void restoreLoginState() {
        long timeLastLogin = accountPrefs.getLong("lastLoginTime", 0);
        if (timeLastLogin <= 0) {
            return;
        }

        long t = System.currentTimeMillis() - timeLastLogin;
        if (t < LOGIN_VALID_PERIOD) {
            accountInfo.setLogined(true);
        }
    }

    /**
     * Hands the captcha's raw bytes back to the captured request through sendResult. Failures go
     * through onError so the error messages get mapped.
     */
    private void requestCaptcha() {
        final AbsRequest request = event;
        verifyRepository.getCaptcha(getLooper(), new RegisterCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                onError(request, errorCode, errorMsg);
            }

            @Override
            public void onSuccess(byte[] data) {
                sendResult(request, data);
            }
        });
    }

    /**
     * 获取是否需要重置密码的标记
     */
    private void syncResetPasswordFlag() {
        // Fetches the resetPassword flag for the current bid and stores it on the Account. A
        // missing "data" object or flag throws JSONException, which is only printed. A network
        // failure is ignored, so the previous flag stays.
        ParamHolder params = requestParamsFactory.create();
        params.put("bid", accountInfo.getBid());
        httpClient.get("http://m.privetix.com/mobile/apps/apps.php?module=space&func=indexSelf&os=1", params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                try{
                    JSONObject obj = jsonObject.getJSONObject("data");
                    boolean r = obj.getBoolean("resetPassword");
                    accountInfo.setResetPassword(r);
                }catch ( JSONException e){
                    e.printStackTrace();
                }

            }

            @Override
            protected void onFail(Throwable throwable, String errorCode, String errorMsg) {
                // do nothing
            }
        });
    }

    /**
     * Clears the cookies and the in-memory login fields, records logoutAction, removes the stored
     * password, sets lastLoginType to 0 and stops the token polling service. Both explicit logout
     * events and failed VIP loads or auto-logins end up here.
     */
    private void logout(AbsRequest request) {
        cookieManager.reset();
        accountInfo.setLogined(false);//设置未登录
        accountInfo.setLastLoginType(0);//设置无方式登录
        accountInfo.setThumb(null);//设置头像无
        accountInfo.setPassword(null);
        accountInfo.setVipStatus(0);//VIP状态：关闭
        accountInfo.setVipDuration(0);
        accountInfo.setVipLevel(0);
        accountInfo.setPhone("");
        accountInfo.setCancellationData(0);
        loginStatistics.logoutAction(accountInfo.getBid());

        // Putting a null String in a SharedPreferences editor removes that key, so the saved
        // password is deleted rather than set to empty.
        accountPrefs.edit().putInt("lastLoginType", 0).putString("password", null).apply();
        MultiAccountManager.getInstance().stopPollingService(context, PullingService.class, "GET_REAL_TIME_TOKEN_ACTION");

        // The request is completed before the host-sync, VIP "11" and logout-success events are
        // posted. These events only go out when DeviceInfo.isJallevo is true for the context.
        notifyDone(request);

        if (DeviceInfo.isJallevo(context)) {
            EventBus2.post(new SyncAccount2HostEvent("syncLoginoutEvent", null, null));
            EventBus2.post(new VipEvent("11"));

            EventBus2.post(new AccountEvent("AccountEvent_logout_success"));
        }
    }

    /**
     * Runs after each successful login. It posts VipEvent "9" carrying the data JSON, then
     * VipEvent "10", only when the response's code is 0 and data contains an "idol" array. All
     * other outcomes, including failure, post nothing.
     */
    private void checkIdolDistribution() {
        httpClient.get("https://dashiapi.privetix.com/api/idol/distribution/check?ua=mobile", new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                try {
                    int code = jsonObject.optInt("code");
                    // optInt returns 0 when "code" is absent, so a response without a code is
                    // handled like code 0.
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        if (data == null) {
                            return;
                        }
                        JSONArray list = data.optJSONArray("idol");
                        if (list == null) {
                            return;
                        }
                        EventBus2.post(new VipEvent("9", data.toString()));
                        EventBus2.post(new VipEvent("10"));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFail(Throwable throwable, String errorCode, String errorMsg) {
            }
        });
    }

    /**
     * Refreshes the VIP level by calling loadVipLevel. That call can post the pending-VIP toast,
     * or log out if the load fails.
     */
    private void refreshVipStatus(AbsRequest request) {
        Log.d("refreshVipStatus", "refreshVipStatus");
        loadVipLevel(request);
    }

    private void loginWeixin(String openId, String accessToken) {
        loginWeixin(openId, accessToken, false);
    }

    /**
     * Login type 3. On success, cookies are synced and onLoginSuccess(request, 3) runs. On
     * failure, an explicit login reports through onLoginFailed, while an auto-login applies the
     * three-day rule below. QQ, password and Huawei logins follow the same shape with types 2, 1
     * and 6.
     */
    private void loginWeixin(String openId, String accessToken, final boolean isAutoLogin) {
        final AbsRequest request = event;
        loginRepository.loginWX(openId, accessToken, getLooper(), new LoginCallback() {
            @Override
            public void onSuccess(JSONObject o) {
                syncCookiesAndFinish(request, 3);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (isAutoLogin) {
                    // 259200 * 1000 = 259,200,000 ms, which is three days. If the last login is
                    // three or more days old, the failure returns without reporting anything. If
                    // it is newer, logout runs. Example: a last login 1 day ago gives
                    // lastLoginTime + 3 days, which is still after now, so the user is logged out.
                    if (accountInfo.getLastLoginTime() + 259200 * 1000 <= System.currentTimeMillis()) {
                        return;
                    } else {
                        logout(request);
                    }
                } else {
                    onLoginFailed(request, errorCode, errorMsg, 3);//wx登录失败
                }

            }
        });
    }


    /**
     * Sends the account as {"email": account} URL-encoded in the metadata query parameter. Any
     * successful response completes the request whatever its contents, and a failure is reported
     * through onError. An empty or null account calls handleError without any request.
     */
    private void checkAccountExist(String account) {
        if (CryptoUtils.isEmptyOrNull(account)) {
            handleError();
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("email", account);
            String url = "http://www.privetix.com/bus/urs/usercheck.php?&metadata=" + URLEncoder.encode(json.toString());
            final AbsRequest request = event;
            httpClient.get(url, new JsonResponseHandler() {
                @Override
                protected void onSuccess(JSONObject jsonObject) {
                    notifyDone(request);
                }

                @Override
                protected void onFail(Throwable throwable, String errorCode, String errorMsg) {
                    onError(request, errorCode, errorMsg);
                }
            });
        } catch (JSONException e) {
            handleError();
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestHandle != null) {
            requestHandle.cancel(true);
            requestHandle = null;
        }
    }

    private void loginWithPassword(final String account, final String password) {
        loginWithPassword(account, password, false);
    }

    private void completeLogin(AbsRequest request, final int loginType) {
        syncCookiesAndFinish(request, loginType);
    }

    /**
     * Copies the HTTP client's cookies into the WebView first, so web pages opened after the
     * login-success event already carry the session.
     */
    private void syncCookiesAndFinish(AbsRequest request, final int loginType) {
        cookieManager.syncFromHttpclentToWebview();
        onLoginSuccess(request, loginType);
    }

    /**
     * Both strings are trimmed before sending, so they must be non-null. Explicit logins from
     * execute pass the Bundle values unchecked.
     */
    private void loginWithPassword(final String account, final String password, final boolean isAutoLogin) {
        final AbsRequest request = event;
        loginRepository.login(account.trim(), password.trim(), getLooper(), new LoginCallback() {
            @Override
            public void onSuccess(JSONObject o) {
                syncCookiesAndFinish(request, 1);//密码登录
            }

            @Override
            public void onFail(final String errorCode, final String errorMsg) {
                if (isAutoLogin) {
                    if (accountInfo.getLastLoginTime() + 259200 * 1000 <= System.currentTimeMillis()) {
                        return;
                    } else {
                        logout(request);
                    }
                } else {
                    onLoginFailed(request, errorCode, errorMsg, 1);//密码登录失败
                }
            }
        });
    }

    private void loginQQ(String openId, String Token) {
        loginQQ(openId, Token, false);
    }

    /**
     * Login type 2. Failure handling matches loginWeixin, with onLoginFailed given type 2.
     */
    private void loginQQ(final String openId, final String Token, final boolean isAutoLogin) {
        final AbsRequest request = event;
        loginRepository.loginQQ(openId, Token, getLooper(), new LoginCallback() {
            @Override
            public void onSuccess(JSONObject o) {
                syncCookiesAndFinish(request, 2);
            }

            @Override
            public void onFail(final String errorCode, final String errorMsg) {
                if (isAutoLogin) {
                    if (accountInfo.getLastLoginTime() + 259200 * 1000 <= System.currentTimeMillis()) {
                        return;
                    } else {
                        logout(request);
                    }
                } else {
                    onLoginFailed(request, errorCode, errorMsg, 2);//QQ登录失败
                }
            }
        });
    }

    private void loginHuawei(String openId, String token, String displayName) {
        loginHuawei(openId, token, displayName, false);
    }

    /**
     * Login type 6. displayName is passed to the repository along with openId and token. Failure
     * handling matches the other logins, with type 6.
     */
    private void loginHuawei(String openId, String token, String displayName, final boolean isAutoLogin) {
        final AbsRequest request = event;
        loginRepository.loginHW(openId, token, displayName, getLooper(), new LoginCallback() {
            @Override
            public void onSuccess(JSONObject o) {
                syncCookiesAndFinish(request, 6);
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                if (isAutoLogin) {
                    if (accountInfo.getLastLoginTime() + 259200 * 1000 <= System.currentTimeMillis()) {
                        return;
                    } else {
                        logout(request);
                    }
                } else {
                    onLoginFailed(request, errorCode, errorMsg, 6);//huawei登录失败
                }
            }
        });
    }

    /**
     * Posts the bid and the stored lastLoginToken (empty if none has been saved) to the login
     * check endpoint. The response code decides the follow-up; other codes are only logged.
     */
    private void verifyLoginToken() {
        String lastLoginToken = accountPrefs.getString("lastLoginToken", "");

        ParamHolder params = requestParamsFactory.create();
        params.put("bid", accountInfo.getBid());
        params.put("loginToken", lastLoginToken);
        httpClient.post("https://dashiapi.privetix.com/api/login/check/3", params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null) {
                    Log.d(AccountCommand.LOG_TAG, "verifyLoginToken jsonObject=" + jsonObject.toString());
                    int code = jsonObject.optInt("code");
                    // Code -1 stops the token polling service and asks MultiAccountManager to show
                    // its alert view.
                    if (code == -1) {
                        MultiAccountManager.getInstance().stopPollingService(context, PullingService.class, "GET_REAL_TIME_TOKEN_ACTION");
                        MultiAccountManager.getInstance().popAlertView();
                    }

                    // Code 33 asks for a new token. updateLoginToken stores it under
                    // lastLoginToken for the next check.
                    if (code == 33) {   // 需要更新token
                        updateLoginToken();
                    }
                } else {
                    Log.e(AccountCommand.LOG_TAG, "verifyLoginToken fail");
                }
            }

            @Override
            protected void onFail(Throwable throwable, String errorCode, String errorMsg) {
                Log.e(AccountCommand.LOG_TAG, "verifyLoginToken onFail, code=" + errorCode + ", msg=" + errorMsg);
            }
        });
    }

    /**
     * Requests a fresh login token for the current bid and saves data.loginToken to lastLoginToken
     * when the code is 0. A missing data object or token throws JSONException inside getJSONObject
     * or getString, which is only printed, so the old token stays.
     */
    private void updateLoginToken() {
        ParamHolder params = requestParamsFactory.create();
        params.put("bid", accountInfo.getBid());

        httpClient.post("https://dashiapi.privetix.com/mobile/login", params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                if (jsonObject != null && jsonObject.optInt("code") == 0) {
                    Log.d(AccountCommand.LOG_TAG, "updateLoginToken success");
                    try {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            String loginToken = data.getString("loginToken");
                            accountPrefs.edit().putString("lastLoginToken", loginToken).apply();
                        } else {
                            Log.e(AccountCommand.LOG_TAG, "updateLoginToken failed, data is null");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log.e(AccountCommand.LOG_TAG, "updateLoginToken failed");
                }
            }

            @Override
            protected void onFail(Throwable throwable, String errorCode, String errorMsg) {
                Log.e(AccountCommand.LOG_TAG, "updateLoginToken onFail, code=" + errorCode + ", msg=" + errorMsg);
            }
        });
    }

    /**
     * After a login or refresh, loads the VIP level. On success it records loginAction with the
     * new level, posts vip_level_refresh_event, syncs the account to the host when isJallevo is
     * true, and refreshes the reset-password flag. A failure is logged, reported as statistics
     * code "110" and followed by a logout.
     */
    private void loadVipLevel(final AbsRequest request) {
        loginRepository.getVipLevel(accountInfo.getBid(), new LoginCallback() {
            @Override
            public void onSuccess(JSONObject o) {
                loginStatistics.loginAction(accountInfo.getBid(), accountInfo.getVipLevel());
                EventBus2.post(new AccountEvent("vip_level_refresh_event"));
                // isVIPPending is set by the vip_refresh_event branch and by a successful
                // three-day gift, and is cleared here on the first successful load. If the level
                // is still 0 at that point, NEED_TOAST_VIP_TIPS is posted on an async thread 1500
                // ms later.
                if (isVIPPending) {
                    isVIPPending = false;
                    if (accountInfo.getVipLevel() == 0) {
                        AsyncRunner.runOnAsyncThread(new Runnable() {
                            @Override
                            public void run() {
                                EventBus2.post(new AccountEvent("NEED_TOAST_VIP_TIPS"));
                            }
                        }, 1500);

                    }
                }
                if (DeviceInfo.isJallevo(context)) {
                    postSyncAccountToHost();
                }
                syncResetPasswordFlag();
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                Log.e("AccountCommand", "登录失败,自动登出" + errorCode + errorMsg);
                LoggerParam data = new LoggerParam();
                data.code = "110";
                data.detail = "更新VIP信息失败,当前登录的账号是" + accountInfo.getBid();
                EventBus2.postCommandEvent(new StatisticsEvent("onLoggerEvent", data));
                logout(request);
            }
        });
    }

    /**
     * Packs the Account fields and the current cookies into a LoginData and posts it as a
     * "syncEvent". cookies stays null when the cookie manager has none.
     */
    private void postSyncAccountToHost() {
        List<Cookie> cks = cookieManager.getCookies();
        ParcelableOkHttpCookie cookies[] = null;
        if (cks != null && cks.size() > 0) {
            cookies = new ParcelableOkHttpCookie[cks.size()];
            for (int i = 0; i < cks.size(); i += 1) {
                cookies[i] = new ParcelableOkHttpCookie(cks.get(i));
            }
        }

        LoginData o = new LoginData();
        o.bid = accountInfo.getBid();
        o.email = accountInfo.getEmail();
        o.nickname = accountInfo.getNickname();
        o.thumb = accountInfo.getThumb();
        // openid and token always come from the _qq fields, whatever the current login type.
        o.openid = accountInfo.getOpenid_qq();
        o.token = accountInfo.getToken_qq();
        o.vipStatus = accountInfo.getVipStatus();
        o.vipDuration = accountInfo.getVipDuration();
        o.vipExpireTime = accountInfo.getVipExpireTime();
        o.fansCount = accountInfo.getFansCount();
        o.idolCount = accountInfo.getIdolCount();
        o.bookCount = accountInfo.getBookCount();
        o.cardCount = accountInfo.getCardCount();
        o.phone = accountInfo.getPhone();
        o.gender = accountInfo.getGender();
        o.vipLevel = accountInfo.getVipLevel();
        o.cookies = cookies;

        EventBus2.post(new SyncAccount2HostEvent("syncEvent", null, o));
    }

    /**
     * Shared end of every successful login. It marks the Account logged in with the given type and
     * persists its fields. It then starts the VIP load and token refresh, starts polling,
     * completes the request, posts AccountEvent_loginSuccess and copies the cookies to the
     * uploader client. checkIdolDistribution runs first and in parallel.
     */
    private void onLoginSuccess(AbsRequest request, int loginType) {
        checkIdolDistribution();
        accountInfo.setLogined(true);
        accountInfo.setLastLoginType(loginType);
        // Each type stores its own credentials: 1 saves account and password, 2/3/6 save their
        // openid/token pair, and 5 saves only profile fields. Every branch sets lastLoginTime,
        // which restoreLoginState later reads. Type 4, used for outer logins without a known type,
        // persists nothing.
        if (loginType == 1) {
            accountPrefs.edit().putString("account", accountInfo.getAccount())
                    .putString("password", accountInfo.getPassword())
                    .putString("bid", accountInfo.getBid())
                    .putString("thumb", accountInfo.getThumb())
                    .putString("nickname", accountInfo.getNickname())
                    .putInt("lastLoginType", loginType)
                    .putLong("lastLoginTime", System.currentTimeMillis())
                    .putInt("vipStatus", accountInfo.getVipStatus())
                    .putInt("vipDuration", accountInfo.getVipDuration())
                    .putLong("vipExpireTime", accountInfo.getVipExpireTime())
                    .putInt("fansCount", accountInfo.getFansCount())
                    .putInt("idolCount", accountInfo.getIdolCount())
                    .putInt("bookCount", accountInfo.getBookCount())
                    .putInt("cardCount", accountInfo.getCardCount())
                    .putString("phone", accountInfo.getPhone())
                    .putInt("gender", accountInfo.getGender())
                    .putInt("isCancellationData", accountInfo.getCancellationData())
                    .apply();
        } else if (loginType == 2) {
            accountPrefs.edit().putString("openid_qq", accountInfo.getOpenid_qq())
                    .putString("token_qq", accountInfo.getToken_qq())
                    .putString("bid", accountInfo.getBid())
                    .putString("thumb", accountInfo.getThumb())
                    .putString("nickname", accountInfo.getNickname())
                    .putInt("lastLoginType", loginType)
                    .putLong("lastLoginTime", System.currentTimeMillis())
                    .putInt("vipStatus", accountInfo.getVipStatus())
                    .putInt("vipDuration", accountInfo.getVipDuration())
                    .putLong("vipExpireTime", accountInfo.getVipExpireTime())
                    .putInt("fansCount", accountInfo.getFansCount())
                    .putInt("idolCount", accountInfo.getIdolCount())
                    .putInt("bookCount", accountInfo.getBookCount())
                    .putInt("cardCount", accountInfo.getCardCount())
                    .putInt("gender", accountInfo.getGender())
                    .putString("phone", accountInfo.getPhone())
                    .putInt("isCancellationData", accountInfo.getCancellationData())
                    .apply();
        } else if (loginType == 3) {
            accountPrefs.edit().putString("openid_wx", accountInfo.getOpenid_wx())
                    .putString("token_wx", accountInfo.getToken_wx())
                    .putString("bid", accountInfo.getBid())
                    .putString("thumb", accountInfo.getThumb())
                    .putString("nickname", accountInfo.getNickname())
                    .putInt("lastLoginType", loginType)
                    .putLong("lastLoginTime", System.currentTimeMillis())
                    .putInt("vipStatus", accountInfo.getVipStatus())
                    .putInt("vipDuration", accountInfo.getVipDuration())
                    .putLong("vipExpireTime", accountInfo.getVipExpireTime())
                    .putInt("fansCount", accountInfo.getFansCount())
                    .putInt("idolCount", accountInfo.getIdolCount())
                    .putInt("bookCount", accountInfo.getBookCount())
                    .putInt("cardCount", accountInfo.getCardCount())
                    .putInt("gender", accountInfo.getGender())
                    .putString("phone", accountInfo.getPhone())
                    .putInt("isCancellationData", accountInfo.getCancellationData())
                    .apply();
        } else if (loginType == 5) {
            accountPrefs.edit()
                    .putString("bid", accountInfo.getBid())
                    .putString("thumb", accountInfo.getThumb())
                    .putString("nickname", accountInfo.getNickname())
                    .putInt("lastLoginType", loginType)
                    .putLong("lastLoginTime", System.currentTimeMillis())
                    .putInt("vipStatus", accountInfo.getVipStatus())
                    .putInt("vipDuration", accountInfo.getVipDuration())
                    .putLong("vipExpireTime", accountInfo.getVipExpireTime())
                    .putInt("fansCount", accountInfo.getFansCount())
                    .putInt("idolCount", accountInfo.getIdolCount())
                    .putInt("bookCount", accountInfo.getBookCount())
                    .putInt("cardCount", accountInfo.getCardCount())
                    .putString("phone", accountInfo.getPhone())
                    .putInt("gender", accountInfo.getGender())
                    .putInt("isCancellationData", accountInfo.getCancellationData())
                    .apply();
        } else if (loginType == 6) {
            accountPrefs.edit()
                    .putString("openid_hw", accountInfo.getOpenid_hw())
                    .putString("token_hw", accountInfo.getToken_hw())
                    .putString("bid", accountInfo.getBid())
                    .putString("thumb", accountInfo.getThumb())
                    .putString("nickname", accountInfo.getNickname())
                    .putInt("lastLoginType", loginType)
                    .putLong("lastLoginTime", System.currentTimeMillis())
                    .putInt("vipStatus", accountInfo.getVipStatus())
                    .putInt("vipDuration", accountInfo.getVipDuration())
                    .putLong("vipExpireTime", accountInfo.getVipExpireTime())
                    .putInt("fansCount", accountInfo.getFansCount())
                    .putInt("idolCount", accountInfo.getIdolCount())
                    .putInt("bookCount", accountInfo.getBookCount())
                    .putInt("cardCount", accountInfo.getCardCount())
                    .putString("phone", accountInfo.getPhone())
                    .putInt("gender", accountInfo.getGender())
                    .putInt("isCancellationData", accountInfo.getCancellationData())
                    .apply();
        }

        // These are asynchronous, so notifyDone below can complete the request before the VIP
        // level or new token arrives. A later VIP failure can still log the user out.
        loadVipLevel(request);
        updateLoginToken();

        // Starts the polling service with 30 and the GET_REAL_TIME_TOKEN_ACTION action. logout and
        // verifyLoginToken's code -1 stop it with the same action.
        MultiAccountManager.getInstance().startPollingService(context, 30, PullingService.class, "GET_REAL_TIME_TOKEN_ACTION");

        notifyDone(request);

        EventBus2.post(new AccountEvent("AccountEvent_loginSuccess"));
        //Uploader
        uploaderClient.clearCookies();
        uploaderClient.addCookies(cookieManager.getCookies());
    }

    /**
     * Keeps the account name but blanks the password and clears bid, thumb and the _qq/_wx
     * credential keys; the _hw keys are left as they are. lastLoginType is still set to the failed
     * type. The error is then reported through onError with message mapping, followed by a
     * statistics call and AccountEvent_loginFail.
     */
    private void onLoginFailed(AbsRequest request, String errorCode, String errorMsg, int loginType) {
        accountPrefs.edit().putString("account", accountInfo.getAccount())
                .putString("password", "")
                .putString("bid", null)
                .putString("thumb", null)
                .putString("token_qq", null)
                .putString("openid_qq", null)
                .putString("token_wx", null)
                .putString("openid_wx", null)
                .putInt("lastLoginType", loginType)
                .putInt("isCancellationData", 0)
                .apply();
        onError(request, errorCode, errorMsg);
        // Runs after the bid was removed from the preferences, but it reads the in-memory Account,
        // which still holds the earlier bid and level.
        loginStatistics.loginAction(accountInfo.getBid(), accountInfo.getVipLevel());
        EventBus2.post(new AccountEvent("AccountEvent_loginFail"));

    }

    /**
     * All four arguments are trimmed, so none may be null. On success the response is parsed into
     * the Account and the login completes as type 1. The three-day VIP gift is scheduled first,
     * using the bid and email from the same response.
     */
    private void registerByPhone(final String account, final String nickname, String pswdEncode, String verifyCode) {
        final AbsRequest request = event;
        verifyRepository.registerInPhone(account.trim(), nickname.trim(), pswdEncode.trim(), verifyCode.trim(), getLooper(), new RegisterCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                onRegisterFailed(request, errorCode, errorMsg, 1);
            }

            @Override
            public void onSuccess(JSONObject object) {
                try {
                    // getString throws when bid or email is missing. The catch then routes to
                    // onFail with the response's msg (or "" via optString), so neither parse nor
                    // completeLogin runs.
                    activity3DayVip(request, object.getString("bid"), object.getString("email"));
                    accountInfo.parse(object);
                    completeLogin(request, 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFail("", object.optString("msg"));
                }

            }
        });
    }

    /**
     * 登录赠送三天黄金vip
     */
    public void activity3DayVip(final AbsRequest request, String bid, String email) {
        // Only acts when DashboardActivity.add3DayVip is set and the channel equals the one
        // literal checked here; otherwise nothing happens. The token is MD5(MD5(bid + email) + the
        // fixed salt string). The POST is scheduled on an async thread after 1500 ms.
        if (DashboardActivity.add3DayVip && loginStatistics.channel.equals("oppo")) {
            final ParamHolder params = requestParamsFactory.create();
            params.put("bid", bid);
            String token = MD5Utils.getMD5(
                    MD5Utils.getMD5(bid + email) + "YOUR_REG_GIVE_SALT");
            params.put("token", token);
            AsyncRunner.runOnAsyncThread(new Runnable() {
                @Override
                public void run() {
                    httpClient.post("https://dashiapi.privetix.com/common/api/regGive_action", params, new JsonResponseHandler() {
                        @Override
                        protected void onSuccess(JSONObject jsonObject) {
                            Log.d("RegisterBeanImpl", "用户赠送三天黄金vip成功");
                            // 给弹框标记，等vip level接口加载回来之后判断是否弹框
                            isVIPPending = true;
                            // isVIPPending is set just before this call, so the following
                            // loadVipLevel decides whether to post the VIP tips event.
                            refreshVipStatus(request);
                        }

                        @Override
                        protected void onFail(Throwable throwable, String errorCode, String errorMsg) {
                            //否则不通知前端弹出了
                            Log.d("RegisterBeanImpl", "新注册的用户赠送三天黄金vip失败" + errorCode + errorMsg);
                        }
                    });
                }
            }, 1500);
        }
    }

    /**
     * Rewrites known server messages into localized strings before the base class reports them. A
     * null message, or one containing "refused", becomes the can't-connect text; "illegal request"
     * and "illegal type" both map to regisiterFailed.
     */
    @Override
    protected void onError(AbsRequest request, String errorCode, String errorMsg) {

        // The null case must be handled first, because the equals calls below dereference
        // errorMsg. Example: "Connection refused" contains "refused", so it is replaced.
        if (errorMsg == null || errorMsg.contains("refused")) {
            errorMsg = "无法连接服务器";
        }

        if (errorMsg.equals("illegal request")) {
            errorMsg = context.getString(R.string.regisiterFailed);
        } else if (errorMsg.equals("illegal type")) {
            errorMsg = context.getString(R.string.regisiterFailed);
        } else if (errorMsg.equals("illegal email")) {
            errorMsg = context.getString(R.string.emailFormatError);
        } else if (errorMsg.equals("checkAuthCode fail")) {
            errorMsg = context.getString(R.string.checkAuthCodeFail);
        }
        super.onError(request, errorCode, errorMsg);
    }

    /**
     * Registers by email with trimmed values. On success the response is parsed into the Account
     * and the login completes as type 1, but no VIP gift is scheduled on this path.
     */
    private void registerByEmail(final String account, String pswdEncode, String nickname) {
        final AbsRequest request = event;
        verifyRepository.registerInEmail(account.trim(), pswdEncode.trim(), nickname.trim(), getLooper(), new RegisterCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                onRegisterFailed(request, errorCode, errorMsg, 1);
            }

            @Override
            public void onSuccess(JSONObject object) {
                accountInfo.parse(object);
                completeLogin(request, 1);//邮箱注册
            }
        });
    }

    /**
     * loginType is not used here; failures only go through onError.
     */
    private void onRegisterFailed(AbsRequest request, String errorCode, String errorMsg, int loginType) {
        onError(request, errorCode, errorMsg);
    }

    /**
     * Checks vCode for the account. On success it hands the server JSON back through sendResult
     * and does not log in.
     */
    private void registerByVerifyCode(final String account, String nickname, String pswdEncode, String vCode) {
        final AbsRequest request = event;
        verifyRepository.justfyVerifyCode(account, vCode, getLooper(), new RegisterCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                onError(request, errorCode, errorMsg);
            }

            @Override
            public void onSuccess(JSONObject object) {
                sendResult(request, object);
            }
        });
    }

    /**
     * Completes the request with no data once the repository reports success. sendVerifyCode below
     * behaves the same way.
     */
    private void getVerifyCode(String phone) {
        final AbsRequest request = event;
        verifyRepository.getVerifyCode(phone, getLooper(), new RegisterCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                onError(request, errorCode, errorMsg);
            }

            @Override
            public void onSuccess(JSONObject object) {
                notifyDone(request);
            }
        });
    }

    private void sendVerifyCode(String phone) {
        final AbsRequest request = event;
        verifyRepository.sendVerifyCode(phone, getLooper(), new RegisterCallback() {
            @Override
            public void onFail(String errorCode, String errorMsg) {
                onError(request, errorCode, errorMsg);
            }

            @Override
            public void onSuccess(JSONObject object) {
                notifyDone(request);
            }
        });
    }

    /**
     * Repository callbacks are posted to this looper. When the base class has none, they fall back
     * to the main thread's looper.
     */
    @Override
    protected Looper getLooper() {
        return super.getLooper() != null ? super.getLooper() : Looper.getMainLooper();
    }

    /**
     * Dispatches on the event type string. Bundle-based types read their arguments by key, and the
     * String-based types cast event.getData() directly. Unknown types do nothing, and each handler
     * reports back to this event.
     */
    @Override
    protected void execute() {
        AccountEvent event = (AccountEvent) this.event;
        if ("AccountEvent_login".equals(event.getType())) {
            Bundle args = (Bundle) event.getData();
            loginWithPassword(args.getString("account"), args.getString("password"));
        } else if ("AccountEvent_register_phone".equals(event.getType())) {
            Bundle args = (Bundle) event.getData();
            registerByPhone(args.getString("account"), args.getString("nickname"), args.getString("password"), args.getString("verifyCode"));
        } else if ("AccountEvent_register_verify_code".equals(event.getType())) {
            Bundle args = (Bundle) event.getData();
            registerByVerifyCode(args.getString("account"), args.getString("nickname"), args.getString("password"), args.getString("verifyCode"));
        } else if ("AccountEvent_register_email".equals(event.getType())) {
            Bundle args = (Bundle) event.getData();
            registerByEmail(args.getString("account"), args.getString("password"), args.getString("nickname"));
        } else if ("AccountEvent_login_qq".equals(event.getType())) {
            Bundle args = (Bundle) event.getData();
            loginQQ(args.getString("openid_qq"), args.getString("token_qq"));
        } else if ("AccountEvent_login_wx".equals(event.getType())) {
            Bundle args = (Bundle) event.getData();
            loginWeixin(args.getString("openid_wx"), args.getString("token_wx"));
        } else if ("AccountEvent_login_hw".equals(event.getType())) {
            Bundle args = (Bundle) event.getData();
            loginHuawei(args.getString("openid_hw"), args.getString("token_hw"), args.getString("displayName"));
        } else if ("AccountEvent_logout".equals(event.getType())) {
            logout(event);
        } else if ("AccountEvent_autoLogin".equals(event.getType())) {
            autoLogin();
        } else if ("AccountEvent_getVerifyCode".equals(event.getType())) {
            getVerifyCode((String) event.getData());
        } else if ("AccountEvent_sendVerifyCode".equals(event.getType())) {
            sendVerifyCode((String) event.getData());
        } else if ("AccountEvent_get_captcha".equals(event.getType())) { // 获取图形验证码
            requestCaptcha();
        } else if ("vip_refresh_event".equals(event.getType())) {
            // Setting the flag before the refresh makes a still-zero VIP level post
            // NEED_TOAST_VIP_TIPS.
            isVIPPending = true;
            refreshVipStatus(event);
        } else if ("AccountEvent_login_outer_success".equals(event.getType())) {
            LoginData data = (LoginData) event.getData();
            // The three-day gift is only attempted when the outer data has firstLogin 0 and
            // vipStatus 0. It still passes the activity3DayVip gate.
            if (data.firstLogin == 0 && data.vipStatus == 0) {
                activity3DayVip(event, data.bid, data.email);
            }

            accountInfo.setBid(data.bid);
            accountInfo.setEmail(data.email);
            accountInfo.setThumb(data.thumb);
            accountInfo.setNickname(data.nickname);
            accountInfo.setVipStatus(data.vipStatus);
            accountInfo.setVipDuration(data.vipDuration);
            accountInfo.setVipExpireTime(data.vipExpireTime);
            accountInfo.setFansCount(data.fansCount);
            accountInfo.setIdolCount(data.idolCount);
            accountInfo.setBookCount(data.bookCount);
            accountInfo.setCardCount(data.cardCount);
            accountInfo.setPhone(data.phone);
            accountInfo.setGender(data.gender);
            accountInfo.setVipLevel(data.vipLevel);

            accountInfo.setLogined(true);

            List<Cookie> cks = data.getCookies();

            // The outer cookies go into both the WebView and the HTTP client before
            // onLoginSuccess. This lets that method's uploader copy and later requests use them.
            CookieSyncHelper.setCookiesToWebview(context, cookieManager.getURl(), cks);
            CookieSyncHelper.setCookiesToHttpClient(httpClient, cks);

            // Maps the outer type to a login type and stores its openid/token: type_qq to 2,
            // type_wx to 3, type_hw to 6. Any other value uses 4, which onLoginSuccess does not
            // persist.
            if (data.type.equals("type_qq")) {
                accountInfo.setOpenid_qq(data.openid);
                accountInfo.setToken_qq(data.token);

                onLoginSuccess(event, 2);//QQ登陆方式
            } else if (data.type.equals("type_wx")) {
                accountInfo.setOpenid_wx(data.openid);
                accountInfo.setToken_wx(data.token);
                onLoginSuccess(event, 3);//WX 方式
            } else if (data.type.equals("type_hw")) {
                accountInfo.setOpenid_hw(data.openid);
                accountInfo.setToken_hw(data.token);
                onLoginSuccess(event, 6);

            } else {
                onLoginSuccess(event, 4);//默认登录方式
            }

        } else if ("AccountEvent_login_outer_fail".equals(event.getType())) {
            // Outer failures use type 4, so onLoginFailed stores lastLoginType 4. autoLogin has no
            // branch for that value.
            int loginType = 4;
            onLoginFailed(event, "", "", loginType);

        } else if ("AccountEvent_login_web_success".equals(event.getType())) {
            //webview登陆成功
            cookieManager.syncFromWebviewToHttpclient();
            // The web session cookies were copied into the HTTP client just above. Type 5 saves
            // profile fields only, and autoLogin does not replay it.
            int loginType = 5;
            onLoginSuccess(event, loginType);

        } else if ("AccountEvent_login_web_fail".equals(event.getType())) {
            int loginType = 5;
            onLoginFailed(event, "", "", loginType);

        } else if ("check_account_exist".equals(event.getType())) {
            checkAccountExist((String) event.getData());
        } else if ("AccountEvent_verifyLoginToken".equals(event.getType())) {
            verifyLoginToken();
        }
    }

    @CommandScope
    @Component(
            dependencies = {EventComponent.class},
            modules = {AccountCommandModule.class}

    )
    public interface AccountComponent {

        void inject(AccountCommand command);
    }
}
