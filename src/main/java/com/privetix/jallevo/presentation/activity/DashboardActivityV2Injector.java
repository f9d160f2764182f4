/*
 * Sets three dependency fields of a DashboardActivityV2 as a Dagger MembersInjector: an alert
 * builder, an Account and an HTTP request client. injectMembers calls get() once on each stored
 * provider and passes the value to a static setter. The alert builder goes through
 * ActivityMembers, and the other two go through this class's setters.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivityV2Injector implements MembersInjector<DashboardActivityV2> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Account> accountProvider;

  private final Provider<HttpRequestClient> clientProvider;

  public DashboardActivityV2Injector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<HttpRequestClient> clientProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<DashboardActivityV2> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<HttpRequestClient> clientProvider) {
    return new DashboardActivityV2Injector(alertBuilderProvider, accountProvider, clientProvider);
  }

  public static void injectAccount(DashboardActivityV2 instance, Account account) {
    instance.account = account;
  }

  /**
   * Writes the httpClient field with no null check, so a null from clientProvider is stored as is.
   */
  public static void injectMClient(
      DashboardActivityV2 instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  @Override
  public void injectMembers(DashboardActivityV2 instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectAccount(instance, accountProvider.get());
    injectMClient(instance, clientProvider.get());
  }
}
