/*
 * Dagger factory for CacheStore. It takes a value from another CacheStore provider and passes it
 * through the module's provideCache, which returns it unchanged. A null from the module raises
 * NullPointerException with the given message.
 */
package com.privetix.common.beans.net.di;

import com.privetix.protocol.jallevo.cache.CacheStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheFactory implements Factory<CacheStore> {
    private final HttpRequestClientModule module;
    private final Provider<CacheStore> cacheProvider;

    public CacheFactory(HttpRequestClientModule module, Provider<CacheStore> cacheProvider) {
        this.module = module;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public CacheStore get() {
        // The upstream provider is asked afresh on every get.
        return proxyProvideCache(module, cacheProvider.get());
    }

    public static CacheFactory create(HttpRequestClientModule module, Provider<CacheStore> cacheProvider) {
        return new CacheFactory(module, cacheProvider);
    }

    public static CacheStore proxyProvideCache(HttpRequestClientModule instance, CacheStore cache) {
        return Preconditions.checkNotNull(instance.provideCache(cache),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
