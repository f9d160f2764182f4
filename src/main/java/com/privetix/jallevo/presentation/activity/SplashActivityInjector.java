/*
 * Sets four dependency fields of a SplashActivity as a Dagger MembersInjector: an alert builder,
 * an HTTP request client, an AccountManager and a request parameter factory. The constructor or
 * create stores a javax.inject Provider for each, and injectMembers reads every provider exactly
 * once per call. The static setters here have short names that differ from the fields they write,
 * and each can be called alone to set one field.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<AccountManager> accountProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public SplashActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider, Provider<AccountManager> accountProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.accountProvider = accountProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  /**
   * Static factory whose argument order, with the AccountManager provider third, matches the
   * constructor.
   */
  public static MembersInjector<SplashActivity> create(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider, Provider<AccountManager> accountProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new SplashActivityInjector(
        alertBuilderProvider, httpClientProvider, accountProvider, requestParamsFactoryProvider);
  }

  /**
   * Writes the accountManager field; the value comes from the provider named accountProvider.
   */
  public static void injectAccount(
      SplashActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Writes httpClient from the given client without any null check.
   */
  public static void injectClient(
      SplashActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Writes requestParamsFactory; injectMembers calls this last.
   */
  public static void injectParamsFactory(
      SplashActivity instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  /**
   * The alert builder is set through ActivityMembers's static setter. None of
   * these setters reads another field, so the order carries no dependency.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectClient(instance, httpClientProvider.get());
    injectAccount(instance, accountProvider.get());
    injectParamsFactory(instance, requestParamsFactoryProvider.get());
  }
}
