/*
 * Sets four dependency fields of a PaiHWLoginActivity as a Dagger MembersInjector: an alert
 * builder, an HTTP request client, a request parameter factory and an AccountManager. The
 * constructor or create stores one javax.inject Provider per dependency, and each injectMembers
 * call reads every provider once. Unlike the injectors that supply an Account, this one supplies
 * an AccountManager, through a provider field named accountProvider.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaiHWLoginActivityInjector implements MembersInjector<PaiHWLoginActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<AccountManager> accountProvider;

  public PaiHWLoginActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<AccountManager> accountProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Static factory equal to the constructor, with the same argument order and the AccountManager
   * provider last.
   */
  public static MembersInjector<PaiHWLoginActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<AccountManager> accountProvider) {
    return new PaiHWLoginActivityInjector(
        alertBuilderProvider, httpClientProvider, requestParamsFactoryProvider, accountProvider);
  }

  /**
   * Assigns httpClient directly; no null check is made on the argument.
   */
  public static void injectHttpClient(
      PaiHWLoginActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Writes the accountManager field with the AccountManager from accountProvider.
   */
  public static void injectMAccount(
      PaiHWLoginActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Stores the factory as given in requestParamsFactory.
   */
  public static void injectRequestParamsFactory(
      PaiHWLoginActivity instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  /**
   * The alert builder is set through ActivityMembers's static setter. The remaining setters touch
   * separate fields, so their order has no effect.
   */
  @Override
  public void injectMembers(PaiHWLoginActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectMAccount(instance, accountProvider.get());
  }
}
