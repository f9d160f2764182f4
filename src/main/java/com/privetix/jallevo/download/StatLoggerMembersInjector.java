/*
 * Fills StatLogger's three injected fields: the HTTP client, the request-parameter factory and the
 * account. create and the constructor only store the three providers; injectMembers then draws one
 * value from each and routes it through a public static setter, which a component may call
 * directly instead.
 */
package com.privetix.jallevo.download;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.system.service.account.IAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets StatLogger's HTTP client, request parameters and account.
 */
public final class StatLoggerMembersInjector implements MembersInjector<StatLogger> {
  /**
   * Held until injection; nothing is drawn from any provider when the injector is made.
   */
  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<IAccount> accountProvider;

  public StatLoggerMembersInjector(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<IAccount> accountProvider) {
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<StatLogger> create(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<IAccount> accountProvider) {
    return new StatLoggerMembersInjector(httpClientProvider, requestParamsFactoryProvider, accountProvider);
  }

  @Override
  public void injectMembers(StatLogger instance) {
    // Providers are asked in field order (HTTP client, parameter factory, account), each once per
    // call, so a provider that makes new objects gives each StatLogger its own.
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  public static void injectHttpClient(StatLogger instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(StatLogger instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectAccount(StatLogger instance, IAccount account) {
    instance.account = account;
  }
}
