/*
 * Declares the process-wide objects one component hands out: the application and its context, the
 * user preferences, the user agent, two HTTP clients, request parameters, network state,
 * downloads, a cache, two cookie managers and statistics. PrivetixGlobalManager.GlobalComponent
 * builds each one once and returns the same instance from every getter.
 */
package com.privetix.system.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.beans.download.Download;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.system.component.cookie.CookieManager2;
import com.privetix.system.manager.statistics.StatisticsManager;

/**
 * The app-wide objects that the core's component takes from the platform layer.
 */
public interface PrivetixGlobalComponent {
    Application application();

    Context context();

    SharedPreferences getUserSharedPreferences();

    String getUserAgent();

    HttpRequestClient getAsyncHttpRequestClient();

    /**
     * In GlobalComponent this returns the blocking client, not the asynchronous one.
     */
    HttpRequestClient getIHttpRequestClient();

    RequestParamsFactory getRequestParamsFactory();

    NetState getNetState();

    Download getDownload();

    CacheStore getCache();

    CookieManager2 getCookieManager();

    CookieManager2 getGoplayCookieManager();

    StatisticsManager getStatisticsManager();
}
