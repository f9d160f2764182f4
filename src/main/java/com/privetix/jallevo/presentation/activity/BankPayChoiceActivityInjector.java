/*
 * Fills the injectable fields of a BankPayChoiceActivity from three Dagger providers. The
 * constructor or the static create factory keeps the providers, and each injectMembers call takes
 * one value from every provider and writes it into the activity. The two static inject methods set
 * a single field directly, without any provider.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankPayChoiceActivityInjector implements MembersInjector<BankPayChoiceActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public BankPayChoiceActivityInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  public static MembersInjector<BankPayChoiceActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new BankPayChoiceActivityInjector(alertBuilderProvider, httpClientProvider, requestParamsFactoryProvider);
  }

  @Override
  public void injectMembers(BankPayChoiceActivity instance) {
    // The alert builder is not assigned here but handed to ActivityMembers.injectAlertBuilder,
    // which fills the base-activity field. The other two fields are written directly, so they must
    // stay visible to this package.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    instance.httpClient = httpClientProvider.get();
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
  }

  public static void injectHttpClient(BankPayChoiceActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(BankPayChoiceActivity instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }
}
