/*
 * Keeps OkHttp cookies in an in-memory CookieCache backed by a CookiePersistor. The constructor
 * seeds the cache from the persistor. Responses write to both stores. Requests read only from the
 * cache and prune expired cookies from both stores on the way. Every public method is synchronized
 * on the jar, so walking the cache and updating the persistor never interleave between threads.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar;

import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.cache.CookieCache;
import com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.persistence.CookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 该类是ClearableCookieJar接口的实例。它管理cookie的更新和持久性
 */
public class PersistentCookieJar implements ClearableCookieJar {

    private CookieCache cookieCache;
    private CookiePersistor cookiePersistor;

    /**
     * 构造函数
     *
     * @param cookieCache     保存会话cookie
     * @param cookiePersistor 保存持久性cookie
     */
    public PersistentCookieJar(CookieCache cookieCache, CookiePersistor cookiePersistor) {
        this.cookieCache = cookieCache;
        this.cookiePersistor = cookiePersistor;
        //在创建此对象时，我们从持久性加载cookie到<code> cookieCache </code>
        this.cookieCache.addAll(cookiePersistor.loadAll());
    }


    /**
     * A null entry counts as expired, so loadForRequest drops it rather than calling matches on
     * it. A cookie whose expiresAt equals the current millisecond is still kept.
     */
    private static boolean isExpired(Cookie cookie) {
        if (cookie == null) return true;
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public synchronized void clear() {
        cookieCache.clear();
        cookiePersistor.clear();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> removedExpiredCookies = new ArrayList<>();
        List<Cookie> maches = new ArrayList<>();
        Iterator<Cookie> cookie = cookieCache.iterator();
        while (cookie.hasNext()) {
            Cookie cookieItem = cookie.next();
            if (isExpired(cookieItem)) {
                removedExpiredCookies.add(cookieItem);
                // Removal goes through the iterator of the cache being walked. The same cookie is
                // also collected so the persistor can drop it after the loop.
                cookie.remove();
            } else {
                if (cookieItem.matches(url)) {
                    maches.add(cookieItem);
                }
            }
        }
        //删除旧cookie
        cookiePersistor.removeAll(removedExpiredCookies);
        return maches;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // The cache takes every cookie, session ones included. The persistor decides what to
        // store: SharedPrefsCookiePersistor skips non-persistent cookies.
        cookieCache.addAll(cookies);
        cookiePersistor.saveAll(cookies);
    }
}
