/*
 * Stores cookies beyond the running process: loadAll returns what was saved, saveAll and removeAll
 * change it, and clear empties it.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Keeps cookies across runs of the app.
 */
public interface CookiePersistor {

    List<Cookie> loadAll();

    void saveAll(Collection<Cookie> cookies);

    void removeAll(Collection<Cookie> cookies);

    void clear();
}
