/*
 * Sets five dependency fields of a WebViewActivity as a Dagger MembersInjector: alert builder,
 * Context, Account, HTTP request client and request parameter factory. injectMembers reads each
 * javax.inject Provider once and passes the value to a static setter. The alert builder goes
 * through ActivityMembers, and the rest go through this class's setters. WebPlayerActivityInjector
 * also calls these public static setters with a WebPlayerActivity, so they serve both activity
 * types.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewActivityInjector implements MembersInjector<WebViewActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public WebViewActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  public static MembersInjector<WebViewActivity> create(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new WebViewActivityInjector(
        alertBuilderProvider,
        contextProvider,
        accountProvider,
        httpClientProvider,
        requestParamsFactoryProvider);
  }

  /**
   * Assigns the account field directly, so a null argument is stored without a check.
   */
  public static void injectAccount(WebViewActivity instance, Account account) {
    instance.account = account;
  }

  /**
   * Writes httpClient. WebPlayerActivityInjector calls this too, so renaming or changing it
   * affects both injectors.
   */
  public static void injectHttpClient(
      WebViewActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Stores the Context in packageContext as given.
   */
  public static void injectPackageContext(
      WebViewActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  /**
   * Stores the factory in requestParamsFactory with no null check.
   */
  public static void injectRequestParamsFactory(
      WebViewActivity instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // Each setter writes a different field and reads none, so the order here only sets the order
    // of the get() calls.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackageContext(instance, contextProvider.get());
    injectAccount(instance, accountProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }
}
