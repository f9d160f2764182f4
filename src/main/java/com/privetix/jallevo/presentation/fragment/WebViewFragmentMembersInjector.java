/*
 * Dagger members injector for WebViewFragment. It keeps one provider per dependency, and each
 * injectMembers call asks every provider once and writes the results straight into the fragment's
 * fields. The alert builder goes through the InjectingFragment injector first, so the superclass
 * field is set before the fragment's own.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the web page with its alert builder (InjectingFragmentMembersInjector), the package
 * context, the account, the http client and the request parameters factory.
 */
public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Context> packageContextProvider;
  private final Provider<Account> accountProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  /**
   * The providers are stored, not called, so nothing is resolved until injectMembers runs.
   */
  public WebViewFragmentMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider, Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<WebViewFragment> create(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider, Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new WebViewFragmentMembersInjector(alertBuilderProvider, packageContextProvider,
        accountProvider, httpClientProvider, requestParamsFactoryProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // The superclass field comes first, then this class's fields in the order the providers are
    // listed.
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackageContext(instance, packageContextProvider.get());
    injectAccount(instance, accountProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }

  public static void injectPackageContext(WebViewFragment instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  /**
   * The account is written into the fragment's userInfo field.
   */
  public static void injectAccount(WebViewFragment instance, Account userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectHttpClient(WebViewFragment instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(WebViewFragment instance,
      RequestParamsFactory apiClient) {
    // The factory is written into the fragment's apiClient field.
    instance.apiClient = apiClient;
  }
}
