/*
 * Declares the Dagger graph for networking. It depends on ApplicationComponent for Context and
 * Application and installs HttpRequestClientModule and DownloadModule. DaggerNetComponent
 * implements it and exposes the HTTP clients, downloader, cache store, network state, preferences,
 * user agent and request-parameter factory.
 */
package com.privetix.framework.component;

import android.content.SharedPreferences;

import com.privetix.common.annotation.ComponentQualifier;
import com.privetix.common.beans.download.Download;
import com.privetix.common.beans.download.di.DownloadModule;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.NetState;
import com.privetix.common.beans.net.di.HttpRequestClientModule;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.Component;

import javax.inject.Named;

/**
 *  网络相关模块的依赖注入
 */
@ComponentQualifier
@Component(
        dependencies = {ApplicationComponent.class},
        modules = {
                HttpRequestClientModule.class,
                DownloadModule.class
        }
)
public interface NetComponent extends ApplicationComponent {

    // The unqualified HttpRequestClient binding; DaggerNetComponent serves it from the async
    // client factory.
    HttpRequestClient getAsyncHttpRequestClient();

    // The sync qualifier keeps this binding apart from the unqualified async client of the same
    // type.
    @Named("sync")
    HttpRequestClient getIHttpRequestClient();

    Download getDownload();

    CacheStore getCache();

    NetState getNetState();

    // The cache qualifier selects the SharedPreferences binding that DaggerNetComponent also feeds
    // into the cache store.
    @Named("cache")
    SharedPreferences getUserSharedPreferences();

    @Named("userAgent")
    String getUserAgent();

    RequestParamsFactory getRequestParamsFactory();
}
