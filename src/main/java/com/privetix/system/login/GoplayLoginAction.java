/*
 * Drives the app's login routes and remembers the last successful one so it can be replayed. Each
 * public login method takes a lazily created loginer, starts it with a LoginResponseCallback that
 * carries the route's type and credentials, and returns the loginer before the request finishes;
 * the result arrives later through that callback. On success the callback parses the JSON reply,
 * records any bound third-party accounts, and hands off to handleLoginResult, which updates the
 * shared account, the saved IMSI and bid, and the cookies, writes the route into the
 * goplay_auto_login preferences and posts LoginSuccessEvent. Network failures, parse errors and an
 * IMSI mismatch post LoginFailEvent instead. loginByLastTime reads those preferences back, and
 * logout resets the stored type so nothing is replayed.
 */
package com.privetix.system.login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.privetix.common.event.EventBus2;
import com.privetix.common.utils.DeviceUtil;
import com.privetix.common.utils.SharedPreferencesUtil;
import com.privetix.common.utils.TelephonyUtil;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.system.component.account.GoplayAccount;
import com.privetix.system.component.appshare.AppShare;
import com.privetix.system.component.cookie.CookieManager2;
import com.privetix.system.component.loginer.ILoginer;
import com.privetix.system.component.loginer.ILoginer3rd;
import com.privetix.system.component.loginer.ILoginerByAndroidId;
import com.privetix.system.component.loginer.ILoginerToken;
import com.privetix.system.component.thirdparty.ThirdPartyAccount;
import com.privetix.system.event.LoginFailEvent;
import com.privetix.system.event.LoginSuccessEvent;
import com.privetix.protocol.jallevo.event.LogoutEvent;
import com.privetix.system.exception.LoginException;
import com.privetix.system.http.callback.IHttpResponseCallback;
import com.privetix.system.login.ILoginAction;
import com.privetix.system.qualifier.LoginQualifier;
import com.privetix.system.task.ILoginTask;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Cookie;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录业务层
 */
public class GoplayLoginAction implements ILoginAction {
    /**
     * Preference file and keys shared by handleLoginResult, which writes them, loginByLastTime,
     * which reads them, and logout, which resets the type and password.
     */
    private static final String PREFS_NAME = "goplay_auto_login";
    private static final String KEY_LOGIN_TYPE = "login_type";
    private static final String KEY_PWD = "pwd";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PROVIDER = "provider";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PLATFORM = "platform";

    /**
     * Values stored under KEY_LOGIN_TYPE. Third-party logins are also stored as LOGIN_TYPE_TOKEN,
     * so loginByLastTime replays them through tokenLoginer rather than through the provider's own
     * loginer.
     */
    private static final int LOGIN_TYPE_NONE = 0;
    private static final int LOGIN_TYPE_ACCOUNT = 1;
    private static final int LOGIN_TYPE_ANDROID_ID = 2;
    private static final int LOGIN_TYPE_TOKEN = 3;

    @Inject
    GoplayAccount goplayAccount;
    @Inject
    AppShare appShare;
    @QualifierApplicationContext.applicatonContext
    @Inject
    Context context;
    /**
     * Loginers are Lazy, so each one is built only when its route is first used; later get() calls
     * return the same instance, so one loginer serves repeated attempts.
     */
    @Inject
    Lazy<ILoginer> loginer;
    @Inject
    Lazy<ILoginerByAndroidId> loginerByAndroidId;
    @LoginQualifier.Facebook
    @Inject
    Lazy<ILoginer3rd> facebookLoginer;
    @LoginQualifier.Twitter
    @Inject
    Lazy<ILoginer3rd> twitterLoginer;
    @LoginQualifier.Google
    @Inject
    Lazy<ILoginer3rd> googleLoginer;
    @Inject
    Lazy<ILoginerToken> tokenLoginer;
    @Inject
    CookieManager2 cookieManager;
    /**
     * Bound third-party accounts, filled from the "bind" object of a successful login reply.
     */
    @LoginQualifier.Facebook
    @Inject
    ThirdPartyAccount facebook3rd;
    @LoginQualifier.Twitter
    @Inject
    ThirdPartyAccount twitter3rd;
    @LoginQualifier.Google
    @Inject
    ThirdPartyAccount google3rd;

    /**
     * Empty constructor for injection. Every field stays null until the members injector or the
     * factory assigns it, so no method may be called before then.
     */
    @Inject
    public GoplayLoginAction() {
    }

    /**
     * 按上次成功登录时保存的方式重新登录
     */
    @Override
    public ILoginTask loginByLastTime() {
        // LOGIN_TYPE_NONE is the default, so on first start or after logout no branch runs and no
        // login is attempted.
        int old_login_type = SharedPreferencesUtil.getInt(context, PREFS_NAME, KEY_LOGIN_TYPE, LOGIN_TYPE_NONE);
        if (old_login_type == LOGIN_TYPE_ACCOUNT) {
            String account = SharedPreferencesUtil.getString(context, PREFS_NAME, KEY_ACCOUNT, null);
            String pwd = SharedPreferencesUtil.getString(context, PREFS_NAME, KEY_PWD, null);
            // Account and password may be null if they were never stored; they are passed on
            // unchanged.
            login(account, pwd);

        } else if (old_login_type == LOGIN_TYPE_ANDROID_ID) {
            // No code is passed; loginByAndroidId reads the Android ID itself.
            loginByAndroidId(null);
        } else if (old_login_type == LOGIN_TYPE_TOKEN) {
            // Platform defaults to 0 when missing. For third-party logins it holds the type passed
            // to loginBy3rd, e.g. 2 after a facebook login.
            int platform = SharedPreferencesUtil.getInt(context, PREFS_NAME, KEY_PLATFORM,0);
            String token = SharedPreferencesUtil.getString(context, PREFS_NAME, KEY_TOKEN, null);
            String provider = SharedPreferencesUtil.getString(context, PREFS_NAME, KEY_PROVIDER, null);
            loginByToken(platform,token,provider);
        }
        // The outcome of the replayed attempt is reported only through LoginSuccessEvent or
        // LoginFailEvent.
        return null;
    }

    @Override
    public void logout() {
        // Logging out while not logged in does nothing, so no LogoutEvent is posted in that case.
        if (goplayAccount.isLogined() == false) {
            return;
        }
        goplayAccount.onLogout();
        cookieManager.reset();

        // Only the type and password are cleared. Account, token, provider and platform stay
        // stored, but loginByLastTime ignores them because it switches on the type first.
        SharedPreferencesUtil.saveInt(context, PREFS_NAME, KEY_LOGIN_TYPE, LOGIN_TYPE_NONE);
        SharedPreferencesUtil.saveString(context, PREFS_NAME, KEY_PWD, null);

        // 通知
        EventBus2.post(new LogoutEvent());
    }

    /**
     * Overwrites the stored type without touching the credentials; saving LOGIN_TYPE_NONE stops
     * loginByLastTime from doing anything.
     */
    public void saveLoginType(int loginType) {
        SharedPreferencesUtil.saveInt(context, PREFS_NAME, KEY_LOGIN_TYPE, loginType);
    }


    /**
     * 普通账户登录
     */
    @Override
    public ILoginer login(CharSequence account, CharSequence pwd) {
        ILoginer loginer = this.loginer.get();
        // The casts require account and pwd to be String instances or null. They are kept in the
        // callback so that handleLoginResult can store them after a successful login.
        loginer.login(account, pwd, new LoginResponseCallback(false, false, LOGIN_TYPE_ACCOUNT, 0, (String) account, (String) pwd, null, null));
        return loginer;
    }

    /**
     * 设备登录（自动登录）
     */
    @Override
    public ILoginerByAndroidId loginByAndroidId(CharSequence code) {
        ILoginerByAndroidId loginer = this.loginerByAndroidId.get();
        // checkImsi is true only for this route, so handleLoginResult rejects a device login when
        // the current IMSI differs from the one saved by an earlier login.
        loginer.login(DeviceUtil.getAndroidId(context),
                code,
                new LoginResponseCallback(true, false, LOGIN_TYPE_ANDROID_ID, 0, null, null, null, null));
        return loginer;
    }

    @Override
    public ILoginer3rd loginBy3rd(int type, Activity activity) {
        ILoginer3rd loginer = null;
        // Any type other than 2, 4 or 8 leaves loginer null, so no login starts and null is
        // returned.
        if (type == 2) {
            // facebook
            loginer = this.facebookLoginer.get();

        } else if (type == 4) {
            // twitter
            loginer = this.twitterLoginer.get();

        } else if (type == 8) {
            // google
            loginer = this.googleLoginer.get();
        }

        if (loginer != null) {
            // notifyLoginEvent is true only here, which makes handleLoginResult copy cookies from
            // the WebView to the HTTP client instead of the other way. Token and provider start
            // null and are filled from the reply's "custom" and "provider" fields.
            loginer.login(activity, new LoginResponseCallback(false, true, LOGIN_TYPE_TOKEN, type, null, null, null, null));
        }
        return loginer;
    }

    @Override
    public ILoginerToken loginByToken(int platform, CharSequence token, CharSequence provider) {
        ILoginerToken loginer = this.tokenLoginer.get();
        // Platform is carried only so it can be stored again. Token and provider are replaced by
        // the reply's values when the reply has them.
        loginer.login(token, provider, new LoginResponseCallback(false, false, LOGIN_TYPE_TOKEN, platform, null, null, (String) token, (String) provider));
        return loginer;
    }



    /**
     * Carries one attempt's route and credentials from the login call to handleLoginResult; token
     * and provider are not final because onSuccess overwrites them.
     */
    private class LoginResponseCallback implements IHttpResponseCallback {
        private boolean checkImsi;
        private boolean notifyLoginEvent;
        private int loginType;
        private int platform;
        private String account;
        private String password;
        private String token;
        private String provider;

        public LoginResponseCallback(boolean checkImsi, boolean notifyLoginEvent, int loginType, int platform, String account, String password, String token, String provider) {
            this.checkImsi = checkImsi;
            this.notifyLoginEvent = notifyLoginEvent;
            this.loginType = loginType;
            this.platform =  platform;
            this.account = account;
            this.password = password;
            this.token = token;
            this.provider = provider;
        }

        /**
         * Cancellation posts no event, so listeners hear nothing about a cancelled attempt.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onFail(Throwable e, String title, String detail) {
            postLoginError(e, title, detail);
        }

        @Override
        public void onSuccess(List<Cookie> cookies, JSONObject map) {
            String bid;
            String nickname;
            String avatar;
            String uid = null;
            boolean isAutoRegister = false;

            JSONObject bind = null;

            // bid, nickname and avatar are required: if any of them is missing, the outer
            // JSONException handler fails the whole login. The other fields are optional and keep
            // their defaults when absent (uid null, isAutoRegister false).
            try {
                bid = map.getString("bid");
                nickname = map.getString("nickname");
                avatar = map.getString("avatar");
                try {
                    uid = map.getString("uid");
                } catch (Exception e) {
                }
                try {
                    provider = map.getString("provider");
                } catch (Exception e) {
                }
                // 返回的custom作为token保存
                try {
                    // When "custom" is absent, the token passed in at login time is kept and later
                    // stored.
                    token = map.getString("custom");
                } catch (Exception e) {
                }
                try {
                    // A reply with modified_pwd false marks the login as auto-registered; true or
                    // a missing value gives false.
                    isAutoRegister = !map.getBoolean("modified_pwd");
                } catch (Exception e) {
                }

                try {
                    bind = map.getJSONObject("bind");
                } catch (Exception e) {
                }
            } catch (JSONException e) {
                e.printStackTrace();
                postLoginError(e, "", e.toString());
                return;
            }

            //解析第三方绑定信息
            if (bind != null) {
                // facebook
                try {
                    // Each provider is parsed in its own try, so one missing or malformed entry
                    // does not skip the others. Empty ids are ignored, and Long.MAX_VALUE is
                    // passed as the second argument. These updates run before handleLoginResult,
                    // so they take effect even when its IMSI check rejects the login.
                    String facebook = bind.getString("facebook");
                    if (!TextUtils.isEmpty(facebook)) {
                        facebook3rd.onLogin(facebook, Long.MAX_VALUE);
                    }
                } catch (Exception e) {
                }
                // google
                try {
                    String google = bind.getString("google");
                    if (!TextUtils.isEmpty(google)) {
                        google3rd.onLogin(google, Long.MAX_VALUE);
                    }
                } catch (Exception e) {
                }
                // twitter
                try {
                    String twitter = bind.getString("twitter");
                    if (!TextUtils.isEmpty(twitter)) {
                        twitter3rd.onLogin(twitter, Long.MAX_VALUE);
                    }
                } catch (Exception e) {
                }
            }

            try {
                handleLoginResult(checkImsi, isAutoRegister, notifyLoginEvent, bid, uid, nickname, avatar, cookies, loginType, platform, account, password, token, provider);
            } catch (JSONException e) {
                // handleLoginResult declares JSONException, and it is reported the same way as a
                // parse failure.
                e.printStackTrace();
                postLoginError(e, "", e.toString());
            }
        }
    }

    private void handleLoginResult(boolean checkImsi, boolean isAutoRegister, boolean notifyLoginEvent, String bid, String uid, String nickname, String avatar, List<Cookie> cookies, int loginType, int platform, String account, String password, String token, String provider) throws JSONException {
        // Runs before any state changes, so a rejected login leaves the account, the saved IMSI,
        // the cookies and the preferences as they were.
        if (checkImsi) {
            if (isImsiChanged()) {
                EventBus2.post(new LoginFailEvent(new LoginException("imsi was cheanged"), "", "imsi was cheanged"));
                return;
            }
        }

        goplayAccount.onLogin(bid, uid, nickname, avatar);

        // 保存当前IMSI和bid
        appShare.setInfo("i", TelephonyUtil.getIMSINumber(context));
        appShare.setInfo("b", bid);

        // Third-party logins (notifyLoginEvent true) copy cookies from the WebView to the HTTP
        // client; the other routes copy the HTTP client's cookies to the WebView.
        if(notifyLoginEvent) {
            cookieManager.syncFromWebviewToHttpclient();
        } else {
            cookieManager.syncFromHttpclentToWebview();
        }

        // Only the values for the route that succeeded are written, and values stored by other
        // routes stay in place. For example, a successful loginBy3rd(2, ...) saves type 3,
        // platform 2, and the token and provider from the reply.
        if (loginType == LOGIN_TYPE_ACCOUNT) {
            SharedPreferencesUtil.saveInt(context, PREFS_NAME, KEY_LOGIN_TYPE, loginType);
            SharedPreferencesUtil.saveString(context, PREFS_NAME, KEY_PWD, password);
            SharedPreferencesUtil.saveString(context, PREFS_NAME, KEY_ACCOUNT, account);

        } else if (loginType == LOGIN_TYPE_ANDROID_ID) {
            SharedPreferencesUtil.saveInt(context, PREFS_NAME, KEY_LOGIN_TYPE, loginType);

        } else if (loginType == LOGIN_TYPE_TOKEN) {
            SharedPreferencesUtil.saveInt(context, PREFS_NAME, KEY_LOGIN_TYPE, loginType);
            SharedPreferencesUtil.saveInt(context, PREFS_NAME, KEY_PLATFORM, platform);
            SharedPreferencesUtil.saveString(context, PREFS_NAME, KEY_TOKEN, token);
            SharedPreferencesUtil.saveString(context, PREFS_NAME, KEY_PROVIDER, provider);
        }

        EventBus2.post(new LoginSuccessEvent(isAutoRegister));
    }

    /**
     * 发送登录失败事件
     */
    private void postLoginError(Throwable e, String title, String detail) {
        EventBus2.post(new LoginFailEvent(e, title, detail));
    }


    // 是否切换了手机sim卡
    private boolean isImsiChanged() {
        // A null IMSI counts as unchanged.
        String current_imsi = TelephonyUtil.getIMSINumber(context);
        if (current_imsi == null) {
            return false;
        }
        String appshareImsi = appShare.getInfo("i");
        // When no IMSI is saved yet, the first check records the current one and passes.
        if (appshareImsi == null) {
            appShare.setInfo("i", current_imsi);
            return false;
        }
        // Plain string comparison; any difference counts as a SIM change.
        return !(current_imsi.equals(appshareImsi));
    }
}
