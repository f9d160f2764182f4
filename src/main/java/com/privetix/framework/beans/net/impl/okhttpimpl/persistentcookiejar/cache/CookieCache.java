package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * The cookies of the running process. Iterating allows removing.
 */
public interface CookieCache extends Iterable<Cookie> {

    /**
     * A cookie replaces the one of the same name, domain, path, secure and host-only flags.
     */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
