/*
 * Fills a PublishActivityV3 with an alert builder, HTTP client, request-params factory and
 * account. The alert builder goes through the shared ActivityMembers helper, and the other three
 * go through this class's static setters. Each provider's get() is called once per injection, in
 * the order that injectMembers lists them.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishActivityV3Injector implements MembersInjector<PublishActivityV3> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;
  private final Provider<Account> accountProvider;

  /**
   * Providers are stored in the same order as create passes them.
   */
  public PublishActivityV3Injector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Account> accountProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<PublishActivityV3> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Account> accountProvider) {
    return new PublishActivityV3Injector(alertBuilderProvider, httpClientProvider,
        requestParamsFactoryProvider, accountProvider);
  }

  @Override
  public void injectMembers(PublishActivityV3 instance) {
    // The alert builder is set first, followed by the client, the params factory and the account.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Each setter writes one field directly, with no null check on the value it is given.
   */
  public static void injectHttpClient(PublishActivityV3 instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(PublishActivityV3 instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectAccount(PublishActivityV3 instance, Account account) {
    instance.account = account;
  }
}
