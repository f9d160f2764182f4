package com.privetix.common.helper;

import android.content.Context;
import android.webkit.CookieManager;

import com.privetix.core.framework.http.HttpRequestClient;

import java.util.List;

import okhttp3.Cookie;

/**
 * Copies the signed-in cookies to where pages and requests use them.
 */
public class CookieSyncHelper {

    /**
     * Gives the web views the cookies for the url.
     */
    public static void setCookiesToWebview(Context context, String url, List<Cookie> cookies) {
        if (cookies == null) {
            return;
        }
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        for (Cookie cookie : cookies) {
            manager.setCookie(url, cookie.toString());
        }
        manager.flush();
    }

    /**
     * Makes the client send exactly these cookies.
     */
    public static void setCookiesToHttpClient(HttpRequestClient client, List<Cookie> cookies) {
        client.clearCookies();
        client.addCookies(cookies);
    }
}
