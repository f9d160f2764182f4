/*
 * Fills a PhoneBindingActivity with an alert builder, account, HTTP client, request-params factory
 * and package context. The alert builder goes through the shared ActivityMembers helper, and the
 * other four go through this class's static setters. Each provider's get() is called once per
 * injection, in the order that injectMembers lists them.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBindingActivityInjector implements MembersInjector<PhoneBindingActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Account> accountProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;
  private final Provider<Context> packagecontextProvider;

  /**
   * Parameters are taken in the same order as create; account and client providers are of
   * different types, so the compiler catches a mismatch.
   */
  public PhoneBindingActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Context> packagecontextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<PhoneBindingActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Context> packagecontextProvider) {
    return new PhoneBindingActivityInjector(alertBuilderProvider, accountProvider, httpClientProvider,
        requestParamsFactoryProvider, packagecontextProvider);
  }

  /**
   * The alert builder is set first, followed by the account, the client, the factory and the
   * context.
   */
  @Override public void injectMembers(PhoneBindingActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectAccount(instance, accountProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectPackagecontext(instance, packagecontextProvider.get());
  }

  /**
   * Each static setter writes one field directly, so tests or other injectors can reuse it without
   * a Provider.
   */
  public static void injectAccount(PhoneBindingActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectHttpClient(PhoneBindingActivity instance,
      HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(PhoneBindingActivity instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  /**
   * The lowercase "packagecontext" matches the field name on PhoneBindingActivity.
   */
  public static void injectPackagecontext(PhoneBindingActivity instance,
      Context packagecontext) {
    instance.packagecontext = packagecontext;
  }
}
