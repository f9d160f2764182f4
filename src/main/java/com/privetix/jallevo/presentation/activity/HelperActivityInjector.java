/*
 * Fills a HelperActivity with six dependencies. injectMembers first sets the alert builder through
 * ActivityMembers and then sets four fields through WebViewActivityInjector's static setters. It
 * then sets appData, httpClient and requestParamsFactory through this class's own setters. Each
 * provider's get() is called per write, so a provider used twice is read twice.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelperActivityInjector implements MembersInjector<HelperActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Context> packageContextProvider;
  private final Provider<Account> accountProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;
  private final Provider<AppSettings> appDataProvider;

  public HelperActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider, Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<AppSettings> appDataProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<HelperActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Context> packageContextProvider,
      Provider<Account> accountProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<AppSettings> appDataProvider) {
    return new HelperActivityInjector(alertBuilderProvider, packageContextProvider,
        accountProvider, httpClientProvider, requestParamsFactoryProvider, appDataProvider);
  }

  @Override
  public void injectMembers(HelperActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // WebViewActivityInjector's static setters accept this HelperActivity, and they handle the
    // package context, account, HTTP client and params factory.
    WebViewActivityInjector.injectPackageContext(instance, packageContextProvider.get());
    WebViewActivityInjector.injectAccount(instance, accountProvider.get());
    WebViewActivityInjector.injectHttpClient(instance, httpClientProvider.get());
    WebViewActivityInjector.injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectAppData(instance, appDataProvider.get());
    // The HTTP client and params-factory providers are each read a second time here; with an
    // unscoped provider these writes receive instances separate from the ones passed to
    // WebViewActivityInjector above.
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }

  /**
   * Sets appData, which only this class's setter assigns.
   */
  public static void injectAppData(HelperActivity instance, AppSettings appData) {
    instance.appData = appData;
  }

  public static void injectHttpClient(HelperActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(HelperActivity instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }
}
