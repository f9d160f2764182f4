/*
 * Sets the dependency fields of an EditMessageActivity as a Dagger MembersInjector, from four
 * javax.inject Providers: alert builder, Account, HTTP request client and request parameter
 * factory. injectMembers takes one value from each provider and assigns it through a static
 * setter. The exception is the alert builder provider, which is read twice: first for
 * ActivityMembers and then for this class's injectAlertBuilder. The public static setters assign a
 * field directly and can be used alone.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditMessageActivityInjector implements MembersInjector<EditMessageActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Account> accountProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public EditMessageActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  /**
   * Equivalent to the constructor, and returns the injector as the MembersInjector type.
   */
  public static MembersInjector<EditMessageActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new EditMessageActivityInjector(
        alertBuilderProvider, accountProvider, httpClientProvider, requestParamsFactoryProvider);
  }

  public static void injectAlertBuilder(
      EditMessageActivity instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }

  public static void injectHttpClient(
      EditMessageActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Stores the Account in the mAccount field with no null check.
   */
  public static void injectMAccount(
      EditMessageActivity instance, Account mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectRequestParamsFactory(
      EditMessageActivity instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  @Override
  public void injectMembers(EditMessageActivity instance) {
    // Two separate get() calls feed the alert builder, so if the provider is unscoped the two
    // setters can receive different instances. Whichever setter writes a given field last decides
    // its value.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectMAccount(instance, accountProvider.get());
    injectAlertBuilder(instance, alertBuilderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }
}
