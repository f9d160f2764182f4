package com.privetix.framework.beans.net.impl.okhttpimpl.persistentcookiejar.cache;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import okhttp3.Cookie;

/**
 * A CookieCache over a set of IdentifiableCookie, so a newer cookie replaces an older one with the
 * same identity.
 */
public class SetCookieCache implements CookieCache {

    private final Set<IdentifiableCookie> cookies = new HashSet<>();

    @Override
    public void addAll(Collection<Cookie> newCookies) {
        for (IdentifiableCookie cookie : IdentifiableCookie.wrapCookies(newCookies)) {
            // Set.add keeps the old element when an equal one is present, so remove it first.
            cookies.remove(cookie);
            cookies.add(cookie);
        }
    }

    @Override
    public void clear() {
        cookies.clear();
    }

    @Override
    public Iterator<Cookie> iterator() {
        final Iterator<IdentifiableCookie> it = cookies.iterator();
        return new Iterator<Cookie>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public Cookie next() {
                return it.next().getCookie();
            }

            @Override
            public void remove() {
                it.remove();
            }
        };
    }
}
