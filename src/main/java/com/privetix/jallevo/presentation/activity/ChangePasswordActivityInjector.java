/*
 * Sets the dependency fields of a ChangePasswordActivity after the activity exists, as a Dagger
 * MembersInjector. It holds four javax.inject Providers given to the constructor or to create.
 * injectMembers asks each provider for a value and passes it to a static setter that assigns one
 * field of the activity. The static setters take the value directly, so one field can be set
 * without any provider. The alert builder provider is asked twice per call: once for
 * ActivityMembers and once for this class's own setter.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivityInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Account> accountProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public ChangePasswordActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor and returns the injector as the
   * MembersInjector interface, so callers need not name this class.
   */
  public static MembersInjector<ChangePasswordActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new ChangePasswordActivityInjector(
        alertBuilderProvider, accountProvider, httpClientProvider, requestParamsFactoryProvider);
  }

  /**
   * Assigns the field directly with no null check, so a null argument is stored as is.
   */
  public static void injectAlertBuilder(ChangePasswordActivity instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }

  public static void injectHttpClient(ChangePasswordActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectMAccount(ChangePasswordActivity instance, Account mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectRequestParamsFactory(ChangePasswordActivity instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Each get() may yield a new or a shared AlertBuilder, depending on how the provider is bound.
    // This value and the one passed to injectAlertBuilder two calls later therefore need not be
    // the same object.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectMAccount(instance, accountProvider.get());
    injectAlertBuilder(instance, alertBuilderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }
}
