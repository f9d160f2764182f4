/*
 * Wraps a Cookie so that equality and hashing use only name, domain, path, secure and hostOnly,
 * ignoring value and expiry. A newer cookie with the same identity therefore equals the older one
 * and can replace it in hash-based collections. A wrapper holding null equals nothing, not even
 * itself, and hashes to 17.
 */
package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

class IdentifiableCookie {
    private Cookie cookie;

    IdentifiableCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    /**
     * Input order is kept, and a null element becomes a wrapper around null.
     */
    static List<IdentifiableCookie> wrapCookies(Collection<Cookie> cookies) {
        List<IdentifiableCookie> identCookies = new ArrayList<>(cookies.size());
        for (Cookie cookie : cookies) {
            identCookies.add(new IdentifiableCookie(cookie));
        }
        return identCookies;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof IdentifiableCookie)) return false;
        IdentifiableCookie otherCookie = (IdentifiableCookie) other;
        if (otherCookie.cookie == null) return false;
        if (cookie == null) return false;
        return otherCookie.cookie.name().equals(this.cookie.name()) &&
                otherCookie.cookie.domain().equals(this.cookie.domain()) &&
                otherCookie.cookie.path().equals(this.cookie.path()) &&
                otherCookie.cookie.secure() == this.cookie.secure() &&
                otherCookie.cookie.hostOnly() == this.cookie.hostOnly();
    }

    @Override
    public int hashCode() {
        if (cookie == null) {
            return 17;
        }

        int hash = 17;
        hash = 31 * hash + cookie.name().hashCode();
        hash = 31 * hash + cookie.domain().hashCode();
        hash = 31 * hash + cookie.path().hashCode();
        // Booleans map to 0 for true and 1 for false. The same fields as in equals feed the hash,
        // so equal wrappers always share a hash code.
        hash = 31 * hash + (cookie.secure() ? 0 : 1);
        hash = 31 * hash + (cookie.hostOnly() ? 0 : 1);
        return hash;
    }

    Cookie getCookie() {
        return cookie;
    }
}
