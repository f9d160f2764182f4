/*
 * Stores persistent cookies in SharedPreferences, one string entry per cookie, encoded and decoded
 * by SerializableCookie. Each entry is keyed by scheme, domain, path and name. Saving a cookie
 * with an existing key overwrites the earlier entry. Writes use apply(), so they reach disk
 * asynchronously while the in-memory preferences update at once.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class SharedPrefsCookiePersistor implements CookiePersistor {

    private final SharedPreferences prefs;

    public SharedPrefsCookiePersistor(Context context) {
        // The Context constructor always uses the same private preferences file name.
        this(context.getSharedPreferences("JallevoCookiePersistence", Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();

        //noinspection unchecked
        for (Map.Entry<String, String> entry : ((Map<String, String>) prefs.getAll()).entrySet()) {
            Cookie cookie = new SerializableCookie().decode(entry.getValue());
            cookies.add(cookie);
        }

        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : cookies) {
            // Session cookies are never written, so they live only in the jar's memory cache.
            if (cookie.persistent() == false) continue;
            editor.putString(cookieKey(cookie), new SerializableCookie().encode(cookie));
        }
        editor.apply();
    }

    private static String cookieKey(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null collection does nothing, not even an apply. Null elements inside the collection
        // are skipped.
        if (cookies != null) {
            for (Cookie cookie : cookies) {
                if (cookie == null) {
                    continue;
                }
                editor.remove(cookieKey(cookie));
            }
            editor.apply();
        }
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

}
