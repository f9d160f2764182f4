/*
 * Reads the cookies the WebView's CookieManager holds for a URL and rebuilds them as OkHttp Cookie
 * objects carrying the caller's domain and path.
 */
package com.privetix.basiclibrary.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

import org.apache.http.client.CookieStore;

/*
 * CookieHelper插件类
 * 用于对CookieHelper内容的处理
 */

public class CookieHelper {

    public static void syncCookieToHttpClient(CookieStore httpclientCookieStore) {
    }

    public static void syncCookiesToOkHttp(List<org.apache.http.cookie.Cookie> cookies) {
    }

    // 从WEBVIEW获取cookie
    public static java.util.List<Cookie> getCookiesFromWebview(Context context, String url, String domain,
                                                               String path) {
        List<okhttp3.Cookie> cookles = new ArrayList<>();
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        String cookie = cookieManager.getCookie(url);
        if (cookie == null) {
            return null;
        }
        // getCookie returns text like "a=1; b=2". Each piece is split at its first "=" only, so
        // "t=a=b" keeps the value "a=b", and pieces with no "=" or an empty value are skipped.
        String[] split = cookie.split(";");
        for (int i = 0; i < split.length; i++) {
            String[] split2 = split[i].split("=", 2);
            String key = split2[0];
            String value = "";
            if (split2.length > 1) {
                value = split2[1];
            } else {
                continue;
            }

            if (!TextUtils.isEmpty(value)) {
                // The builder rejects an invalid name, value or domain with
                // IllegalArgumentException; that cookie is dropped and the rest still parse.
                try {
                    Cookie cookeleNew = new Cookie.Builder().name(key.trim()).value(value.trim()).domain(domain).path(path).build();
                    cookles.add(cookeleNew);

                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        }
        // An empty result is reported as null, the same as when the WebView has no cookies for the
        // URL.
        if (cookles.size() <= 0) {
            return null;
        }

        return cookles;
    }
}
