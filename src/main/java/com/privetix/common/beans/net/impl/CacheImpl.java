/*
 * Provides the CacheStore binding from a SharedPreferences provider; because the constructor is
 * private, create is the only way to build this factory.
 */
package com.privetix.common.beans.net.impl;

import android.content.SharedPreferences;

import com.privetix.common.tools.net.HttpCache;
import com.privetix.protocol.jallevo.cache.CacheStore;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the network cache: an HttpCache (values with an expiry) over the user preferences.
 */
public final class CacheImpl implements Factory<CacheStore> {
    private final Provider<SharedPreferences> prefsProvider;

    private CacheImpl(Provider<SharedPreferences> prefsProvider) {
        this.prefsProvider = prefsProvider;
    }

    public static CacheImpl create(Provider<SharedPreferences> prefsProvider) {
        return new CacheImpl(prefsProvider);
    }

    @Override
    public CacheStore get() {
        // Each call wraps whatever preferences the provider returns at that moment in a new
        // HttpCache; no cache object is kept between calls.
        return new HttpCache(prefsProvider.get());
    }
}
