/*
 * Implements NetComponent by wiring generated factories into providers on top of an
 * ApplicationComponent, which supplies Context and Application. Most bindings are wrapped in
 * DoubleCheck providers, so each value is created once per component, on first access, and then
 * reused. The HTTP clients depend on the user-agent provider, and the cache store depends on a
 * CacheImpl built from the user-prefs provider, so initialize must create those providers first.
 * NetState and RequestParamsFactory are built again on every call through proxy methods on the
 * HTTP module.
 */
package com.privetix.framework.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.beans.download.Download;
import com.privetix.common.beans.download.di.DownloadFactory;
import com.privetix.common.beans.download.di.DownloadModule;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.NetState;
import com.privetix.common.beans.net.di.AsyncHttpRequestClientFactory;
import com.privetix.common.beans.net.di.CacheFactory;
import com.privetix.common.beans.net.di.HttpRequestClientModule;
import com.privetix.common.beans.net.di.NetStateFactory;
import com.privetix.common.beans.net.di.RequestParamsProvider;
import com.privetix.common.beans.net.di.SyncHttpRequestClientFactory;
import com.privetix.common.beans.net.di.UserAgentFactory;
import com.privetix.paidashicore.di.provider.UserPrefsFactory;
import com.privetix.common.beans.net.impl.CacheImpl;
import com.privetix.common.beans.net.impl.NetStateListener;
import com.privetix.common.beans.net.impl.NetStateListenerFactory;
import com.privetix.common.beans.net.impl.NetStateListenerInjector;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNetComponent implements NetComponent {
    private ApplicationComponent applicationComponent;

    /**
     * Looks up the context from the application component on each get, not once at construction.
     */
    private ApplicationContextProvider contextProvider;

    private Provider<Download> provideDownloadProvider;

    private Provider<String> proviceUserAgentProvider;

    private Provider<HttpRequestClient> proviceAsyncHttpRequestClientProvider;

    private Provider<HttpRequestClient> proviceSyncHttpRequestClientProvider;

    private Provider<SharedPreferences> provideUserPrefsProvider;

    /**
     * Unlike the neighbouring fields, this holds the object returned by CacheImpl.create, not a
     * Provider. It is built once in initialize.
     */
    private CacheImpl cacheImplProvider;

    private Provider<CacheStore> provideCacheProvider;

    /**
     * Kept after initialize because getNetState and getRequestParamsFactory call the module
     * directly at call time.
     */
    private HttpRequestClientModule httpRequestClientModule;

    private DaggerNetComponent(Builder builder) {

        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Creates a new listener on each call and injects the application context before returning it.
     */
    private NetStateListener getNetStateListenerImpl() {
        return injectNetStateListenerImpl(
                NetStateListenerFactory.newNetStateListenerImpl());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.applicationComponent = builder.applicationComponent;
        this.contextProvider = new ApplicationContextProvider(builder.applicationComponent);
        // DoubleCheck.provider memoizes the factory, so the first get creates the value under a
        // lock and later gets return the same instance.
        this.provideDownloadProvider = DoubleCheck.provider(DownloadFactory.create(builder.downloadModule, contextProvider));
        this.proviceUserAgentProvider = DoubleCheck.provider(UserAgentFactory.create(builder.httpRequestClientModule, contextProvider));
        // The async and sync clients both take the same memoized user-agent provider, so they
        // share one user-agent string. That provider must be assigned above this line.
        this.proviceAsyncHttpRequestClientProvider = DoubleCheck.provider(AsyncHttpRequestClientFactory.create(builder.httpRequestClientModule, contextProvider, proviceUserAgentProvider));
        this.proviceSyncHttpRequestClientProvider = DoubleCheck.provider(SyncHttpRequestClientFactory.create(builder.httpRequestClientModule, contextProvider, proviceUserAgentProvider));
        this.httpRequestClientModule = builder.httpRequestClientModule;
        this.provideUserPrefsProvider = DoubleCheck.provider(UserPrefsFactory.create(builder.httpRequestClientModule, contextProvider));
        // The user-prefs provider must already be assigned here, because CacheImpl is created with
        // it.
        this.cacheImplProvider = CacheImpl.create(provideUserPrefsProvider);
        this.provideCacheProvider = DoubleCheck.provider(CacheFactory.create(builder.httpRequestClientModule, cacheImplProvider));
    }

    private NetStateListener injectNetStateListenerImpl(NetStateListener instance) {
        // Throws a NullPointerException with this message if the application component returns a
        // null context.
        NetStateListenerInjector.injectContext(
                instance, Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    @Override
    public Application application() {
        return Preconditions.checkNotNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context context() {
        return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HttpRequestClient getAsyncHttpRequestClient() {
        return proviceAsyncHttpRequestClientProvider.get();
    }

    @Override
    public HttpRequestClient getIHttpRequestClient() {
        return proviceSyncHttpRequestClientProvider.get();
    }

    @Override
    public Download getDownload() {
        return provideDownloadProvider.get();
    }

    @Override
    public CacheStore getCache() {
        return provideCacheProvider.get();
    }

    @Override
    public NetState getNetState() {
        // Each call builds a fresh NetStateListener, which is then handed to the module's provider
        // method.
        return NetStateFactory.proxyProvideNetState(httpRequestClientModule, getNetStateListenerImpl());
    }

    @Override
    public SharedPreferences getUserSharedPreferences() {
        return provideUserPrefsProvider.get();
    }

    @Override
    public String getUserAgent() {
        return proviceUserAgentProvider.get();
    }

    @Override
    public RequestParamsFactory getRequestParamsFactory() {
        // Not memoized, so whatever the module returns is passed through on every call.
        return RequestParamsProvider.proxyProvideRequestParamsFactory(httpRequestClientModule);
    }

    /**
     * Adapts the component's context() into a Provider so that generated factories can depend on
     * it. A null context becomes a NullPointerException at get time.
     */
    private static class ApplicationContextProvider implements Provider<Context> {
        private final ApplicationComponent applicationComponent;

        ApplicationContextProvider(ApplicationComponent applicationComponent) {
            this.applicationComponent = applicationComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(applicationComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class Builder {
        private ApplicationComponent applicationComponent;

        private DownloadModule downloadModule;

        private HttpRequestClientModule httpRequestClientModule;

        private Builder() {
        }

        /**
         * Both modules fall back to new default instances stored in the builder, so a second build
         * reuses them. The ApplicationComponent has no default and must be set.
         */
        public NetComponent build() {
            if (downloadModule == null) {
                this.downloadModule = new DownloadModule();
            }
            if (httpRequestClientModule == null) {
                this.httpRequestClientModule = new HttpRequestClientModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
                        + " must be set");
            }
            return new DaggerNetComponent(this);
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // checkNotNull rejects null here, so a missing dependency can only come from never
            // calling this setter.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public Builder downloadModule(DownloadModule downloadModule) {
            this.downloadModule = Preconditions.checkNotNull(downloadModule);
            return this;
        }

        public Builder httpRequestClientModule(HttpRequestClientModule httpRequestClientModule) {
            this.httpRequestClientModule = Preconditions.checkNotNull(httpRequestClientModule);
            return this;
        }
    }
}
