/*
 * Sets five dependency fields of a NewWebViewActivity as a Dagger MembersInjector: alert builder,
 * Context, Account, HTTP request client and request parameter factory. injectMembers reads each
 * provider once and passes the value to a static setter. This class's setters write fields whose
 * names differ from the setter names: the Account goes to accountBean, the Context to appContext
 * and the RequestParamsFactory to requestClient. Renaming a field means updating the matching
 * setter here.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewWebViewActivityInjector implements MembersInjector<NewWebViewActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Account> accountProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public NewWebViewActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider, Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.contextProvider = contextProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  public static MembersInjector<NewWebViewActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new NewWebViewActivityInjector(
        alertBuilderProvider,
        contextProvider,
        accountProvider,
        httpClientProvider,
        requestParamsFactoryProvider);
  }

  public static void injectAccount(NewWebViewActivity instance, Account account) {
    // The Account is stored in accountBean, not in a field named account.
    instance.accountBean = account;
  }

  public static void injectHttpClient(
      NewWebViewActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectPackageContext(
      NewWebViewActivity instance, Context packageContext) {
    instance.appContext = packageContext;
  }

  public static void injectRequestParamsFactory(
      NewWebViewActivity instance, RequestParamsFactory requestParamsFactory) {
    // The field that receives the RequestParamsFactory is named requestClient. Its type must
    // accept a RequestParamsFactory for this assignment to compile.
    instance.requestClient = requestParamsFactory;
  }

  @Override
  public void injectMembers(NewWebViewActivity instance) {
    // Every provider is read exactly once here, and each setter writes a different field.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackageContext(instance, contextProvider.get());
    injectAccount(instance, accountProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }
}
