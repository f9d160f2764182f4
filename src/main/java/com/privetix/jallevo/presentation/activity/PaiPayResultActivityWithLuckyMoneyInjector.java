/*
 * Sets the alert builder, HTTP request client and request parameter factory of a
 * PaiPayResultActivityWithLuckyMoney as a Dagger MembersInjector. The constructor or create keeps
 * three javax.inject Providers. injectMembers reads the HTTP client and parameter factory
 * providers once each and the alert builder provider twice. The public static setters each assign
 * one field directly and can set a single dependency without the injector.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaiPayResultActivityWithLuckyMoneyInjector
    implements MembersInjector<PaiPayResultActivityWithLuckyMoney> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public PaiPayResultActivityWithLuckyMoneyInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<PaiPayResultActivityWithLuckyMoney> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new PaiPayResultActivityWithLuckyMoneyInjector(
        alertBuilderProvider, httpClientProvider, requestParamsFactoryProvider);
  }

  /**
   * Assigns the alertBuilder field directly, so a null argument is stored as is.
   */
  public static void injectAlertBuilder(
      PaiPayResultActivityWithLuckyMoney instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }

  /**
   * Assigns httpClient; injectMembers feeds it from httpClientProvider.
   */
  public static void injectHttpClient(
      PaiPayResultActivityWithLuckyMoney instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Assigns requestParamsFactory from the given factory, with no check on it.
   */
  public static void injectRequestParamsFactory(
      PaiPayResultActivityWithLuckyMoney instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  /**
   * The alert builder is set first through ActivityMembers and last through injectAlertBuilder, each
   * with its own get() call. If both reach the same field, the last value is the one kept.
   */
  @Override
  public void injectMembers(PaiPayResultActivityWithLuckyMoney instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectAlertBuilder(instance, alertBuilderProvider.get());
  }
}
