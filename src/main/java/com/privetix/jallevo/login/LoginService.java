/*
 * Contract for cancelling a pending login, fetching VIP data, and signing in either by account and
 * password or by a third-party openid and access token, each passing the looper and reporting its
 * result through a LoginCallback.
 */
package com.privetix.jallevo.login;

import android.os.Looper;

public interface LoginService {

    void cancel();

    void getVipLevel(String bid, LoginCallback callback);

    void login(String account, String password, Looper callbackLooper, LoginCallback callback);

    void loginHW(String openid, String accessToken, String displayName, Looper callbackLooper, LoginCallback callback);

    void loginQQ(String openid, String accessToken, Looper callbackLooper, LoginCallback callback);

    void loginWX(String openid, String accessToken, Looper callbackLooper, LoginCallback callback);
}
