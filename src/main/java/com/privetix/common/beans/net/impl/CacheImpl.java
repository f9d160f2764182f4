package com.privetix.common.beans.net.impl;

import android.content.SharedPreferences;

import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.protocol.jallevo.cache.SharedPrefCache;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the network cache: a SharedPrefCache (values with an expiry) over the user preferences.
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
        return new SharedPrefCache(prefsProvider.get());
    }
}
