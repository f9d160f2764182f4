/*
 * Dagger members injector that fills a PaiWxLoginActivity from four providers kept in final
 * fields. injectMembers passes an alert builder to ActivityMembers, then sets httpClient,
 * requestParamsFactory and accountManager through three public static setters. Those setters can
 * also be called on their own to replace a single field.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaiWxLoginActivityMembersInjector implements MembersInjector<PaiWxLoginActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> paramsFactoryProvider;
  private final Provider<AccountManager> accountProvider;

  /**
   * The constructor only stores the providers, so no dependency is created until injectMembers. A
   * provider that fails to build its object fails there.
   */
  public PaiWxLoginActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider, Provider<AccountManager> accountProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Each call returns a new injector around the same providers, so two injectors built from them
   * share any scoping the providers apply.
   */
  public static MembersInjector<PaiWxLoginActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider, Provider<AccountManager> accountProvider) {
    return new PaiWxLoginActivityMembersInjector(alertBuilderProvider, httpClientProvider, paramsFactoryProvider, accountProvider);
  }

  public static void injectHttpClient(PaiWxLoginActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectMAccount(PaiWxLoginActivity instance, AccountManager mAccount) {
    instance.accountManager = mAccount;
  }

  /**
   * The parameter is named mParamsFactory, while the field written is requestParamsFactory. A null
   * argument is stored as is.
   */
  public static void injectRequestParamsFactory(PaiWxLoginActivity instance,
      RequestParamsFactory mParamsFactory) {
    instance.requestParamsFactory = mParamsFactory;
  }

  @Override
  public void injectMembers(PaiWxLoginActivity instance) {
    // After the ActivityMembers call, the setters are plain assignments, so their order does not
    // matter, and each provider is asked once.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, paramsFactoryProvider.get());
    injectMAccount(instance, accountProvider.get());
  }
}
