/*
 * Supplies the user agent string to Dagger. get reads the Context from its provider on each call
 * and passes it to the module's proviceUserAgent through the same static proxy that components may
 * call directly.
 */
package com.privetix.common.beans.net.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserAgentFactory implements Factory<String> {
    private final HttpRequestClientModule module;
    private final Provider<Context> contextProvider;

    public UserAgentFactory(HttpRequestClientModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public String get() {
        return proxyProviceUserAgent(module, contextProvider.get());
    }

    public static UserAgentFactory create(HttpRequestClientModule module, Provider<Context> contextProvider) {
        return new UserAgentFactory(module, contextProvider);
    }

    public static String proxyProviceUserAgent(HttpRequestClientModule instance, Context context) {
        // A null user agent throws a NullPointerException here instead of reaching callers.
        return Preconditions.checkNotNull(instance.proviceUserAgent(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
