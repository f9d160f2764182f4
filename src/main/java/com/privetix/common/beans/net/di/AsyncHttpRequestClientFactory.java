/*
 * Dagger factory for the unqualified HttpRequestClient. get takes a Context and the user-agent
 * string from their providers, in that order, then calls the module's
 * proviceAsyncHttpRequestClient. That method builds a new client every time. A null result from
 * the module is turned into NullPointerException by checkNotNull.
 */
package com.privetix.common.beans.net.di;

import android.content.Context;

import com.privetix.core.framework.http.HttpRequestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AsyncHttpRequestClientFactory implements Factory<HttpRequestClient> {
    private final HttpRequestClientModule module;
    private final Provider<Context> contextProvider;
    private final Provider<String> userAgentProvider;

    public AsyncHttpRequestClientFactory(HttpRequestClientModule module, Provider<Context> contextProvider,
            Provider<String> userAgentProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public HttpRequestClient get() {
        // Both providers are asked again on every get, so each client receives whatever they yield
        // at that moment.
        return proxyProviceAsyncHttpRequestClient(module, contextProvider.get(), userAgentProvider.get());
    }

    public static AsyncHttpRequestClientFactory create(HttpRequestClientModule module, Provider<Context> contextProvider,
            Provider<String> userAgentProvider) {
        return new AsyncHttpRequestClientFactory(module, contextProvider, userAgentProvider);
    }

    /**
     * Static, so it can be called with a module instance and plain values, without any factory
     * instance.
     */
    public static HttpRequestClient proxyProviceAsyncHttpRequestClient(HttpRequestClientModule instance, Context context, String userAgent) {
        return Preconditions.checkNotNull(instance.proviceAsyncHttpRequestClient(context, userAgent),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
