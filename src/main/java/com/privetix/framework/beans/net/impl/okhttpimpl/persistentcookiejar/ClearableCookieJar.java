package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar;

import okhttp3.CookieJar;

/**
 * A cookie jar that can be emptied.
 */
public interface ClearableCookieJar extends CookieJar {

    /**
     * Drops every cookie, the kept ones included.
     */
    void clear();
}
