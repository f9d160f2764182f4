package com.privetix.system.component.cookie;

import android.webkit.CookieManager;

import com.privetix.core.framework.http.HttpRequestClient;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps the sign-in cookies of one site the same in the app's HTTP client and in its web views,
 * copying them whichever way the sign-in went.
 */
public class CookieManager2 {
    private final HttpRequestClient client;
    private final String url;

    public CookieManager2(HttpRequestClient client, String url) {
        this.client = client;
        this.url = url;
    }

    public String getURl() {
        return url;
    }

    /**
     * The cookies the HTTP client holds for the site.
     */
    public List<Cookie> getCookies() {
        return client.getCookies(url);
    }

    /**
     * After a sign-in through the HTTP client: the web views get its cookies.
     */
    public void syncFromHttpclentToWebview() {
        CookieManager webCookies = CookieManager.getInstance();
        webCookies.setAcceptCookie(true);
        for (Cookie cookie : getCookies()) {
            webCookies.setCookie(url, cookie.toString());
        }
        webCookies.flush();
    }

    /**
     * After a sign-in in a web view: the HTTP client gets the web view's cookies.
     */
    public void syncFromWebviewToHttpclient() {
        // kept for the server the client's requests go to
        HttpUrl target = HttpUrl.parse(HttpRequestClient.redirect(url));
        String header = CookieManager.getInstance().getCookie(url);
        if (target == null || header == null) {
            return;
        }
        List<Cookie> cookies = new ArrayList<Cookie>();
        for (String pair : header.split(";")) {
            Cookie cookie = Cookie.parse(target, pair.trim());
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        client.addCookies(cookies);
    }

    /**
     * Signs out on both sides: every cookie is dropped.
     */
    public void reset() {
        client.clearCookies();
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
