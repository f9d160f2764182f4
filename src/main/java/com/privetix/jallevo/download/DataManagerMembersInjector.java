/*
 * Fills DataManager's four @Inject fields. injectMembers takes one value from each provider, in
 * the order HTTP client, request parameters, cache, context, and writes it through the matching
 * static setter. The setters assign DataManager's package-private fields directly, so they work
 * only from this package. Each can also be called alone to set one field, for example to give a
 * DataManager a chosen cache.
 */
package com.privetix.jallevo.download;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.protocol.jallevo.cache.CacheStore;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets DataManager's HTTP client, request parameters, cache and context.
 */
public final class DataManagerMembersInjector implements MembersInjector<DataManager> {
  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<Context> contextProvider;

  public DataManagerMembersInjector(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<CacheStore> cacheProvider,
      Provider<Context> contextProvider) {
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<DataManager> create(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<CacheStore> cacheProvider,
      Provider<Context> contextProvider) {
    return new DataManagerMembersInjector(httpClientProvider, requestParamsFactoryProvider, cacheProvider, contextProvider);
  }

  @Override
  public void injectMembers(DataManager instance) {
    // Each provider is asked once per call. No value is checked, so whatever a provider returns,
    // null included, ends up in the field.
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectCache(instance, cacheProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectHttpClient(DataManager instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(DataManager instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  /**
   * DataManager reads this field in requestGameData and loadCached for the "game_groups" entry.
   */
  public static void injectCache(DataManager instance, CacheStore cache) {
    instance.cache = cache;
  }

  public static void injectContext(DataManager instance, Context context) {
    instance.context = context;
  }
}
