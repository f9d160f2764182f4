/*
 * Dagger module for the network objects. Both HttpRequestClient providers build a new client from
 * the same context and "userAgent" string; the "sync" one differs only by its qualifier. The user
 * agent is built from package info and Build values. The "cache" SharedPreferences is the private
 * "user_prefs" file.
 */
package com.privetix.common.beans.net.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.privetix.common.beans.net.impl.NetStateListener;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.protocol.jallevo.cache.CacheStore;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

/**
 * The network objects: the HTTP clients, their user agent, the user preferences and the cache
 * kept in them, the network state and the parameter factory.
 */
@Module
public class HttpRequestClientModule {

    /**
     * Name of the private preferences file that provideUserPrefs opens; within one process, the
     * same name gives the same preferences instance.
     */
    public static final String USER_PREFS = "user_prefs";

    @Provides
    public HttpRequestClient proviceAsyncHttpRequestClient(Context context, @Named("userAgent") String userAgent) {
        return new HttpRequestClient(context, userAgent);
    }

    @Provides
    @Named("sync")
    public HttpRequestClient proviceSyncHttpRequestClient(Context context, @Named("userAgent") String userAgent) {
        return new HttpRequestClient(context, userAgent);
    }

    /**
     * "&lt;package&gt;/&lt;version name&gt; (Android &lt;release&gt;; &lt;model&gt;)".
     */
    @Provides
    @Named("userAgent")
    public String proviceUserAgent(Context context) {
        // Stays "0" when the package is not found or has no version name.
        String version = "0";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays "0"
        }
        // For package p, version 2.1, release 10 and model M, this gives "p/2.1 (Android 10; M)".
        return context.getPackageName() + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    @Provides
    @Named("cache")
    public SharedPreferences provideUserPrefs(Context context) {
        return context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
    }

    @Provides
    public CacheStore provideCache(CacheStore cache) {
        // Passes the injected store through unchanged.
        return cache;
    }

    @Provides
    public NetState provideNetState(NetStateListener listener) {
        // Each injection gets a new NetState wrapped around the injected listener.
        return new NetState(listener);
    }

    @Provides
    public RequestParamsFactory provideRequestParamsFactory() {
        return new RequestParamsFactory();
    }
}
