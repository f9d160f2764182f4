/*
 * Dagger members injector that fills a PaiWebViewActivity from four providers. Its four public
 * static setters each write one field and are also called by PaiWebPlayerActivityMembersInjector,
 * so changing a setter's target changes what both activities receive. injectMembers passes an
 * alert builder to ActivityMembers, then runs the four setters once each.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaiWebViewActivityMembersInjector implements MembersInjector<PaiWebViewActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<AccountManager> accountProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> paramsFactoryProvider;

  public PaiWebViewActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<AccountManager> accountProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  public static MembersInjector<PaiWebViewActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<AccountManager> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider) {
    return new PaiWebViewActivityMembersInjector(alertBuilderProvider, accountProvider, httpClientProvider, paramsFactoryProvider);
  }

  /**
   * The parameter type is AccountManager even though the field is named account. Whatever is
   * passed, null included, is stored unchanged.
   */
  public static void injectAccount(PaiWebViewActivity instance, AccountManager account) {
    instance.account = account;
  }

  /**
   * Writes this activity's alertBuilder field, separate from whatever
   * ActivityMembers.injectAlertBuilder receives. The two can therefore hold different objects when
   * the provider is unscoped.
   */
  public static void injectAlertBuilder(PaiWebViewActivity instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }

  public static void injectHttpClient(PaiWebViewActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(PaiWebViewActivity instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  @Override
  public void injectMembers(PaiWebViewActivity instance) {
    // ActivityMembers's alert builder is set first, then this class's own alertBuilder field, each
    // from a separate get() call.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // After the ActivityMembers call, the setters write distinct fields and read nothing, so
    // reordering them would leave the same state.
    injectAccount(instance, accountProvider.get());
    injectAlertBuilder(instance, alertBuilderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, paramsFactoryProvider.get());
  }
}
