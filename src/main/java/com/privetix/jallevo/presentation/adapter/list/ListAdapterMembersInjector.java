/*
 * Fills ListAdapter's six injected fields from providers. injectMembers asks each provider once
 * per call and assigns the results in a fixed order: cache, HTTP client, request parameters,
 * account, application context, package context. Each static inject method sets exactly one field,
 * so it can also be called directly with a value already in hand. The fields are protected, and
 * this class can assign them because it sits in ListAdapter's package.
 */
package com.privetix.jallevo.presentation.adapter.list;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.system.service.account.IAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ListAdapter's cache, HTTP client, request parameters, account and both contexts.
 */
public final class ListAdapterMembersInjector implements MembersInjector<ListAdapter> {
  private final Provider<CacheStore> cacheProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> packagecontextProvider;

  /**
   * The two Context providers share a type and are told apart only by position: the fifth argument
   * feeds context and the sixth feeds packagecontext, so swapping them swaps the contexts
   * silently.
   */
  public ListAdapterMembersInjector(Provider<CacheStore> cacheProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<IAccount> accountProvider,
      Provider<Context> contextProvider, Provider<Context> packagecontextProvider) {
    this.cacheProvider = cacheProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
    this.packagecontextProvider = packagecontextProvider;
  }

  @Override
  public void injectMembers(ListAdapter instance) {
    // get() is called again on every injectMembers call; whether two adapters receive the same
    // instance depends on each provider's binding.
    injectCache(instance, cacheProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectAccount(instance, accountProvider.get());
    injectContext(instance, contextProvider.get());
    injectPackagecontext(instance, packagecontextProvider.get());
  }

  public static void injectCache(ListAdapter instance, CacheStore cache) {
    instance.cache = cache;
  }

  public static void injectHttpClient(ListAdapter instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(ListAdapter instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectAccount(ListAdapter instance, IAccount account) {
    instance.account = account;
  }

  public static void injectContext(ListAdapter instance, Context context) {
    instance.context = context;
  }

  public static void injectPackagecontext(ListAdapter instance, Context packagecontext) {
    instance.packagecontext = packagecontext;
  }
}
