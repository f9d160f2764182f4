/*
 * Dagger members injector that fills a PaiQQLoginActivity from four providers stored at
 * construction. injectMembers asks each provider once. It passes the alert builder to
 * ActivityMembers and routes the other three through this class's static setters, which are public
 * so a single field can also be set without an injector instance.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaiQQLoginActivityMembersInjector implements MembersInjector<PaiQQLoginActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> paramsFactoryProvider;
  private final Provider<AccountManager> accountProvider;

  public PaiQQLoginActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider, Provider<AccountManager> accountProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * create forwards its four providers to the constructor in the same order. The constructor only
   * stores them, so a provider that fails does so later, inside injectMembers.
   */
  public static MembersInjector<PaiQQLoginActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider, Provider<AccountManager> accountProvider) {
    return new PaiQQLoginActivityMembersInjector(alertBuilderProvider, httpClientProvider, paramsFactoryProvider, accountProvider);
  }

  public static void injectHttpClient(PaiQQLoginActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * A second call replaces the value set by injectMembers, since the setter simply overwrites the
   * field.
   */
  public static void injectMAccount(PaiQQLoginActivity instance, AccountManager mAccount) {
    instance.accountManager = mAccount;
  }

  /**
   * The parameter is named mParamsFactory, but the field written is requestParamsFactory. Like the
   * other setters, it stores null without complaint.
   */
  public static void injectRequestParamsFactory(PaiQQLoginActivity instance,
      RequestParamsFactory mParamsFactory) {
    instance.requestParamsFactory = mParamsFactory;
  }

  @Override
  public void injectMembers(PaiQQLoginActivity instance) {
    // The alert builder goes through ActivityMembers first. The three setters after it are plain
    // assignments that do not read each other, so their order among themselves does not matter.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, paramsFactoryProvider.get());
    injectMAccount(instance, accountProvider.get());
  }
}
