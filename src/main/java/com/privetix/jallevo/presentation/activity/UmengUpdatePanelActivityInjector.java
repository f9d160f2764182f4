/*
 * Sets the dependencies of an UmengUpdatePanelActivity as a Dagger MembersInjector: an alert
 * builder, an HTTP request client, a request parameter factory and an AccountManager. The
 * constructor or create stores four javax.inject Providers. injectMembers reads the alert builder
 * provider twice and each other provider once. The public static setters each write one field
 * directly and can be used alone; the AccountManager setter is named injectMAccount and the alert
 * builder setter injectAlertBuild.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UmengUpdatePanelActivityInjector
    implements MembersInjector<UmengUpdatePanelActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<AccountManager> accountProvider;

  public UmengUpdatePanelActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<AccountManager> accountProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Static factory matching the constructor's argument order, returning the injector as the
   * MembersInjector interface.
   */
  public static MembersInjector<UmengUpdatePanelActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<AccountManager> accountProvider) {
    return new UmengUpdatePanelActivityInjector(
        alertBuilderProvider, httpClientProvider, requestParamsFactoryProvider, accountProvider);
  }

  /**
   * Writes the alertBuilder field. injectMembers calls this last, so its value replaces any
   * earlier write to that same field.
   */
  public static void injectAlertBuild(
      UmengUpdatePanelActivity instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }

  /**
   * Writes the httpClient field from the given client as is.
   */
  public static void injectHttpClient(
      UmengUpdatePanelActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Stores the AccountManager from accountProvider in accountManager.
   */
  public static void injectMAccount(
      UmengUpdatePanelActivity instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Stores the factory in requestParamsFactory; there is no null check.
   */
  public static void injectRequestParamsFactory(
      UmengUpdatePanelActivity instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  /**
   * The alert builder is set twice, first via ActivityMembers and last via injectAlertBuild, each
   * from its own get() call. If both reach the same field, the later call's value is the one kept.
   */
  @Override
  public void injectMembers(UmengUpdatePanelActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectMAccount(instance, accountProvider.get());
    injectAlertBuild(instance, alertBuilderProvider.get());
  }
}
