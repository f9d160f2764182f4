/*
 * Keeps one process-wide PrivetixGlobalComponent in a static field: register builds a
 * GlobalComponent from the Application on its first call, and getPrivetixGlobalComponent hands it
 * out after that. GlobalComponent builds every object in its constructor, mostly through
 * HttpRequestClientModule, and keeps them in final fields, so each getter returns the same
 * instance for the life of the process. Callers must run register before they ask for the
 * component.
 */
package com.privetix.system.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.privetix.common.beans.download.Download;
import com.privetix.common.beans.net.di.HttpRequestClientModule;
import com.privetix.common.beans.net.impl.NetStateListener;
import com.privetix.common.beans.net.impl.NetStateListenerInjector;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.protocol.jallevo.cache.SharedPrefCache;
import com.privetix.system.component.cookie.CookieManager2;
import com.privetix.system.di.PrivetixGlobalComponent;
import com.privetix.system.manager.statistics.StatisticsManager;

/**
 * Holds the app-wide objects (PrivetixGlobalComponent), made once per process by register: one
 * HTTP client for asynchronous and one for blocking requests, the user preferences and the cache
 * kept in them, and the sign-in cookies of the account site and of the Goplay passport site.
 */
public class PrivetixGlobalManager {
    /**
     * The sites whose sign-in cookies the web views share with the HTTP clients.
     */
    static final String ACCOUNT_SITE = "http://usercenter.platform.example/";
    static final String GOPLAY_SITE = "http://passport.partner.example/";

    /**
     * Written by register and read by the getter, both under the class lock, so every thread sees
     * the one instance once it is built.
     */
    private static PrivetixGlobalComponent component;

    /**
     * Later calls keep the first component, even when they pass another Application; the method is
     * synchronized so that two threads racing at start-up cannot build two components.
     */
    public static synchronized void register(Application application) {
        if (component == null) {
            component = new GlobalComponent(application);
        }
    }

    /**
     * Null until register has run.
     */
    public static synchronized PrivetixGlobalComponent getPrivetixGlobalComponent() {
        return component;
    }

    /**
     * Every field is final and filled during construction, so the getters are plain reads and
     * never build anything lazily.
     */
    private static final class GlobalComponent implements PrivetixGlobalComponent {
        private final Application application;
        private final String userAgent;
        private final SharedPreferences userPrefs;
        private final HttpRequestClient asyncClient;
        private final HttpRequestClient syncClient;
        private final RequestParamsFactory paramsFactory;
        private final NetState netState;
        /**
         * Made directly rather than through the module, one per component.
         */
        private final Download download = new Download();
        private final CacheStore cache;
        private final CookieManager2 cookieManager;
        private final CookieManager2 goplayCookieManager;
        private final StatisticsManager statisticsManager = new StatisticsManager();

        /**
         * Order matters here: the user agent is made before the two HTTP clients that take it, the
         * preferences before the cache that is kept in them, and the net-state listener gets the
         * application context before the module wraps it.
         */
        GlobalComponent(Application application) {
            HttpRequestClientModule module = new HttpRequestClientModule();
            this.application = application;
            this.userAgent = module.proviceUserAgent(application);
            this.userPrefs = module.provideUserPrefs(application);
            this.asyncClient = module.proviceAsyncHttpRequestClient(application, userAgent);
            this.syncClient = module.proviceSyncHttpRequestClient(application, userAgent);
            this.paramsFactory = module.provideRequestParamsFactory();
            NetStateListener listener = new NetStateListener();
            NetStateListenerInjector.injectContext(listener, application);
            this.netState = module.provideNetState(listener);
            this.cache = new SharedPrefCache(userPrefs);
            // Both cookie managers sit on the asynchronous client; the blocking client gets no
            // cookie manager here.
            this.cookieManager = new CookieManager2(asyncClient, ACCOUNT_SITE);
            this.goplayCookieManager = new CookieManager2(asyncClient, GOPLAY_SITE);
        }

        @Override
        public Application application() {
            return application;
        }

        @Override
        public Context context() {
            // The Application itself is the context, so it lives as long as the process.
            return application;
        }

        @Override
        public SharedPreferences getUserSharedPreferences() {
            return userPrefs;
        }

        @Override
        public String getUserAgent() {
            return userAgent;
        }

        @Override
        public HttpRequestClient getAsyncHttpRequestClient() {
            return asyncClient;
        }

        @Override
        public HttpRequestClient getIHttpRequestClient() {
            // The client built by proviceSyncHttpRequestClient.
            return syncClient;
        }

        @Override
        public RequestParamsFactory getRequestParamsFactory() {
            return paramsFactory;
        }

        @Override
        public NetState getNetState() {
            return netState;
        }

        @Override
        public Download getDownload() {
            return download;
        }

        @Override
        public CacheStore getCache() {
            return cache;
        }

        @Override
        public CookieManager2 getCookieManager() {
            return cookieManager;
        }

        @Override
        public CookieManager2 getGoplayCookieManager() {
            return goplayCookieManager;
        }

        @Override
        public StatisticsManager getStatisticsManager() {
            return statisticsManager;
        }
    }
}
