/*
 * Injects a MySpaceFragment with an AlertBuilder, a package Context, an HttpRequestClient, an
 * Account and a RequestParamsFactory. The alert builder goes through the shared InjectingFragment
 * helper, and the others are assigned directly to the fragment's fields. All five providers are
 * held from construction and asked again on every injectMembers call, and the static setters fill
 * single fields without an injector instance.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MySpaceFragmentMembersInjector
    implements MembersInjector<MySpaceFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> packageContextProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<Account> accountProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  /**
   * Parameter order is alert builder, context, HTTP client, account, params factory; every type
   * differs, so a wrong order fails to compile.
   */
  public MySpaceFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<Account> accountProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
    this.httpClientProvider = httpClientProvider;
    this.accountProvider = accountProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  public static MembersInjector<MySpaceFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<Account> accountProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new MySpaceFragmentMembersInjector(
        alertBuilderProvider,
        packageContextProvider,
        httpClientProvider,
        accountProvider,
        requestParamsFactoryProvider);
  }

  /**
   * Stores whatever each provider returns, without null checks; a null provider throws
   * NullPointerException at its get() call, and the fields written before it remain set.
   */
  @Override
  public void injectMembers(MySpaceFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    instance.packageContext = packageContextProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.alertBuilder = alertBuilderProvider.get();
    instance.account = accountProvider.get();
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
  }

  /**
   * Writes the alertBuilder field of a MySpaceFragment, alongside the parent-level
   * InjectingFragmentMembersInjector.injectAlertBuilder, which takes any InjectingFragment.
   */
  public static void injectAlertBuilder(MySpaceFragment instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }

  public static void injectPackageContext(MySpaceFragment instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  public static void injectHttpClient(MySpaceFragment instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectMAccount(MySpaceFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectRequestParamsFactory(
      MySpaceFragment instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }
}
