/*
 * Sets four dependencies on a BaseHttpRequest after it has been built, as a Dagger
 * MembersInjector. The constructor, and create which calls it, only store four providers, and
 * nothing is resolved at that point. When injectMembers runs, it asks each provider for a value
 * and hands it to the matching static inject method, which calls the request's setter. The static
 * methods can also be called on their own to set a single dependency without going through the
 * providers.
 */
package com.privetix.jallevo;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.component.cookie.CookieManager2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpRequestMembersInjector implements
        MembersInjector<BaseHttpRequest> {

    private final Provider<Account> accountProvider;
    private final Provider<CookieManager2> cookieManagerProvider;
    private final Provider<HttpRequestClient> httpClientProvider;
    private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

    public HttpRequestMembersInjector(
            Provider<Account> accountProvider,
            Provider<CookieManager2> cookieManagerProvider,
            Provider<HttpRequestClient> httpClientProvider,
            Provider<RequestParamsFactory> requestParamsFactoryProvider) {
        this.accountProvider = accountProvider;
        this.cookieManagerProvider = cookieManagerProvider;
        this.httpClientProvider = httpClientProvider;
        this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    }

    public static MembersInjector<BaseHttpRequest> create(
            Provider<Account> accountProvider,
            Provider<CookieManager2> cookieManagerProvider,
            Provider<HttpRequestClient> httpClientProvider,
            Provider<RequestParamsFactory> requestParamsFactoryProvider) {
        return new HttpRequestMembersInjector(
                accountProvider,
                cookieManagerProvider,
                httpClientProvider,
                requestParamsFactoryProvider);
    }

    /**
     * Each call asks every provider again, so the request receives whatever the provider yields at
     * that moment. The setters run in a fixed order, account first and request-params factory
     * last. A null provider is not rejected at construction and only fails here with a
     * NullPointerException.
     */
    @Override
    public void injectMembers(BaseHttpRequest instance) {
        injectSetMAccount(instance, accountProvider.get());
        injectSetMCookieManager(instance, cookieManagerProvider.get());
        injectSetHttpClient(instance, httpClientProvider.get());
        injectSetMRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    }


    /**
     * Passes the value straight to the setter with no null check, so a null client is stored as it
     * is.
     */
    public static void injectSetHttpClient
            (BaseHttpRequest instance, HttpRequestClient HttpClient) {
        instance.setHttpClient(HttpClient);
    }

    public static void injectSetMAccount
            (BaseHttpRequest instance, Account mAccount) {
        instance.setMAccount(mAccount);
    }

    public static void injectSetMCookieManager
            (BaseHttpRequest instance, CookieManager2 mCookieManager) {
        instance.setMCookieManager(mCookieManager);
    }

    public static void injectSetMRequestParamsFactory
            (BaseHttpRequest instance, RequestParamsFactory mRequestParamsFactory) {
        instance.setMRequestParamsFactory(mRequestParamsFactory);
    }
}
