/*
 * Fills a LogoutAccountActivity from three Dagger providers. The constructor or create keeps them,
 * injectMembers gets one value from each, and two static methods set the HTTP client or the
 * account on their own.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LogoutAccountActivityInjector implements MembersInjector<LogoutAccountActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<Account> accountProvider;

  public LogoutAccountActivityInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<Account> accountProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<LogoutAccountActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<Account> accountProvider) {
    return new LogoutAccountActivityInjector(alertBuilderProvider, httpClientProvider, accountProvider);
  }

  @Override
  public void injectMembers(LogoutAccountActivity instance) {
    // Apart from the alert builder, which the ActivityMembers helper writes, the targets are
    // mHttpClient and mAccount. mAccount is the same field LogoutAccountCallback updates after a
    // successful logout.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    instance.mHttpClient = httpClientProvider.get();
    instance.mAccount = accountProvider.get();
  }

  public static void injectMHttpClient(LogoutAccountActivity instance, HttpRequestClient httpClient) {
    instance.mHttpClient = httpClient;
  }

  public static void injectMAccount(LogoutAccountActivity instance, Account account) {
    instance.mAccount = account;
  }
}
