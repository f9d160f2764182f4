/*
 * Supplies HttpRequestClient instances to Dagger. get pulls the current Context and user agent
 * from their providers and passes both to the module's proviceSyncHttpRequestClient. The static
 * proxy makes the same call with values the caller already holds, and both paths reject a null
 * client with a NullPointerException.
 */
package com.privetix.common.beans.net.di;

import android.content.Context;

import com.privetix.core.framework.http.HttpRequestClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SyncHttpRequestClientFactory implements Factory<HttpRequestClient> {
    private final HttpRequestClientModule module;
    /**
     * Both providers are asked again on every get call, not once at construction.
     */
    private final Provider<Context> contextProvider;
    private final Provider<String> userAgentProvider;

    public SyncHttpRequestClientFactory(HttpRequestClientModule module, Provider<Context> contextProvider,
            Provider<String> userAgentProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.userAgentProvider = userAgentProvider;
    }

    @Override
    public HttpRequestClient get() {
        // The Context is fetched before the user agent, following Java's left-to-right order for
        // arguments.
        return proxyProviceSyncHttpRequestClient(module, contextProvider.get(), userAgentProvider.get());
    }

    public static SyncHttpRequestClientFactory create(HttpRequestClientModule module, Provider<Context> contextProvider,
            Provider<String> userAgentProvider) {
        return new SyncHttpRequestClientFactory(module, contextProvider, userAgentProvider);
    }

    /**
     * Components that already hold a context and user agent call this directly, without building a
     * factory.
     */
    public static HttpRequestClient proxyProviceSyncHttpRequestClient(HttpRequestClientModule instance, Context context, String userAgent) {
        return Preconditions.checkNotNull(instance.proviceSyncHttpRequestClient(context, userAgent),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
