/*
 * Fills the seven injectable fields of a LoginActivity from Dagger providers. create or the
 * constructor keeps the providers in a fixed parameter order, and injectMembers reads one value
 * from each and writes the fields. One static inject method per field lets a single value be set
 * without providers. The alert builder is the only value here routed through the shared
 * ActivityMembers helper.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.config.ShareConfig;
import com.privetix.system.service.login.loginer.PrivetixLoginerByQQ;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Account> accountProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;
  private final Provider<ShareConfig> shareConfigProvider;
  private final Provider<Context> packageContextProvider;
  private final Provider<PrivetixLoginerByQQ> qqLoginerProvider;

  /**
   * Every provider parameter has a distinct type, so an argument passed in the wrong position
   * fails to compile instead of injecting the wrong object.
   */
  public LoginActivityInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<ShareConfig> shareConfigProvider,
      Provider<Context> packageContextProvider,
      Provider<PrivetixLoginerByQQ> qqLoginerProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.shareConfigProvider = shareConfigProvider;
    this.packageContextProvider = packageContextProvider;
    this.qqLoginerProvider = qqLoginerProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<ShareConfig> shareConfigProvider,
      Provider<Context> packageContextProvider,
      Provider<PrivetixLoginerByQQ> qqLoginerProvider) {
    return new LoginActivityInjector(
        alertBuilderProvider,
        accountProvider,
        httpClientProvider,
        requestParamsFactoryProvider,
        shareConfigProvider,
        packageContextProvider,
        qqLoginerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get() runs once per injectMembers call, so injecting the same activity again asks every
    // provider anew and overwrites the earlier values.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    instance.account = accountProvider.get();
    instance.httpClient = httpClientProvider.get();
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
    instance.shareConfig = shareConfigProvider.get();
    // The Context from packageContextProvider is stored in the field spelled packagecontex, and
    // the static setter below keeps that spelling in its name.
    instance.packagecontex = packageContextProvider.get();
    // The loginer provider's value goes into the one field here with an m prefix, and
    // injectMPrivetixLoginerByQQ writes the same field.
    instance.mPrivetixLoginerByQQ = qqLoginerProvider.get();
  }

  /**
   * Static setters such as this one write a single field with the given value, with no provider
   * and no null check, so a null argument simply clears the field.
   */
  public static void injectAccount(LoginActivity instance, Account account) {
    instance.account = account;
  }

  public static void injectHttpClient(LoginActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(LoginActivity instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectShareConfig(LoginActivity instance, ShareConfig shareConfig) {
    instance.shareConfig = shareConfig;
  }

  public static void injectPackagecontex(LoginActivity instance, Context packagecontex) {
    instance.packagecontex = packagecontex;
  }

  public static void injectMPrivetixLoginerByQQ(LoginActivity instance, PrivetixLoginerByQQ loginer) {
    instance.mPrivetixLoginerByQQ = loginer;
  }
}
