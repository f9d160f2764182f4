/*
 * Dagger members injector that fills VideoQueryTask's five injected fields from providers. The
 * static setters write those fields directly, which is why they have no private modifier and why
 * this class sits in the task's package. Each injectMembers call asks every provider afresh, so
 * whether instances are shared is up to the providers.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;

import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoQueryTaskInjector implements MembersInjector<VideoQueryTask> {
  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<CacheStore> cacheProvider;

  private final Provider<RequestParamsFactory> requestParamsProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Context> contextProvider;

  /**
   * Parameters run cache, HTTP client, params factory, account, context, which differs from the
   * field declaration order; create forwards them positionally, so both signatures must keep the
   * same order.
   */
  public VideoQueryTaskInjector(Provider<CacheStore> cacheProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsProvider,
      Provider<Account> accountProvider, Provider<Context> contextProvider) {
      this.cacheProvider = cacheProvider;
      this.httpClientProvider = httpClientProvider;
      this.requestParamsProvider = requestParamsProvider;
      this.accountProvider = accountProvider;
      this.contextProvider = contextProvider;
  }

  public static MembersInjector<VideoQueryTask> create(Provider<CacheStore> cacheProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsProvider,
      Provider<Account> accountProvider, Provider<Context> contextProvider) {
    return new VideoQueryTaskInjector(cacheProvider, httpClientProvider, requestParamsProvider, accountProvider, contextProvider);
  }

  @Override
  public void injectMembers(VideoQueryTask instance) {
    injectCache(instance, cacheProvider.get());
    injectHttpClientSync(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsProvider.get());
    injectAccount(instance, accountProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectAccount(VideoQueryTask instance, Account account) {
    instance.account = account;
  }

  public static void injectCache(VideoQueryTask instance, CacheStore cache) {
    instance.cache = cache;
  }

  public static void injectContext(VideoQueryTask instance, Context context) {
    instance.context = context;
  }

  public static void injectHttpClientSync(VideoQueryTask instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(VideoQueryTask instance,
      RequestParamsFactory requestParams) {
    instance.requestParams = requestParams;
  }
}
