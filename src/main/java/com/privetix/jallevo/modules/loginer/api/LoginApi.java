package com.privetix.jallevo.modules.loginer.api;

import java.util.HashMap;

/**
 * Logins against the two account systems' servers (through HttpRequester, so the hosts named
 * here are redirected as it describes). Each call returns at once: PaiLoginState goes to 1 while
 * the request runs, then to 2 with LoginManager filled and the login saved, or to 3.
 */
public class LoginApi {
    static final int TYPE_PAI = 0;
    static final int TYPE_LIE = 1;
    static final int TYPE_QQ = 2;

    private static final String PAI_API = "http://www.main-site.example/api/mobile.php";
    private static final String LIE_API = "http://www.second-site.example/";

    /**
     * Pai account; the password in the form the login form sends it.
     */
    public static void loginPai(String account, String password) {
        HashMap params = new HashMap();
        params.put("login", account);
        params.put("password", password);
        new LoginRequest(TYPE_PAI, account, password).send(PAI_API + "?action=login&metadata=" + StateRequest.encode(params));
    }

    /**
     * Lie account.
     */
    public static void loginLie(String account, String password) {
        HashMap params = new HashMap();
        params.put("email", account);
        params.put("password", password);
        new LoginRequest(TYPE_LIE, account, password).send(LIE_API + "?q=secondsite/user/login&metadata=" + StateRequest.encode(params));
    }

    /**
     * Automatic login of a saved Pai account.
     */
    public static void loginByAccount(String account, String password) {
        loginPai(account, password);
    }

    /**
     * Automatic login of a saved Lie account.
     */
    public static void loginByPhone(String account, String password) {
        loginLie(account, password);
    }

    public static void loginWithQq(String openId, String accessToken, String expiresIn) {
        HashMap params = new HashMap();
        params.put("openid", openId);
        params.put("access_token", accessToken);
        params.put("expires_in", expiresIn);
        new LoginRequest(TYPE_QQ, openId, accessToken).send(PAI_API + "?action=qqLogin&metadata=" + StateRequest.encode(params));
    }

    /**
     * Automatic login of a saved third-party (QQ) login.
     */
    public static void oauthLogin(String uid, String token, String source) {
        HashMap params = new HashMap();
        params.put("uid", uid);
        params.put("token", token);
        params.put("source", source);
        new LoginRequest(TYPE_QQ, uid, token).send(PAI_API + "?action=oauthLogin&metadata=" + StateRequest.encode(params));
    }
}
