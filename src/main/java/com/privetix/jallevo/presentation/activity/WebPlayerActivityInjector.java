/*
 * Sets the dependency fields of a WebPlayerActivity as a Dagger MembersInjector, with the same
 * five dependencies as WebViewActivityInjector: alert builder, Context, Account, HTTP request
 * client and request parameter factory. It has no setters of its own. injectMembers reads each
 * provider once and passes the value to WebViewActivityInjector's static setters. Those setters
 * take a WebViewActivity, so WebPlayerActivity must be a WebViewActivity for these calls to
 * compile.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPlayerActivityInjector implements MembersInjector<WebPlayerActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public WebPlayerActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<WebPlayerActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new WebPlayerActivityInjector(
        alertBuilderProvider,
        contextProvider,
        accountProvider,
        httpClientProvider,
        requestParamsFactoryProvider);
  }

  @Override
  public void injectMembers(WebPlayerActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // These setters write the WebViewActivity fields packageContext, account, httpClient and
    // requestParamsFactory on this instance. Any change to those setters or fields also changes
    // what this injector does.
    WebViewActivityInjector.injectPackageContext(instance, contextProvider.get());
    WebViewActivityInjector.injectAccount(instance, accountProvider.get());
    WebViewActivityInjector.injectHttpClient(instance, httpClientProvider.get());
    WebViewActivityInjector.injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }
}
