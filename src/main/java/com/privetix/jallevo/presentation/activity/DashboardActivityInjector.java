/*
 * Sets five dependency fields of a DashboardActivity as a Dagger MembersInjector: an alert
 * builder, an Account, a Context, a StatisticsManager and an HTTP request client. The constructor
 * or create stores one javax.inject Provider for each. injectMembers then calls get() on every
 * provider exactly once and hands each value to a static setter. Four of those setters belong to
 * this class and assign one field each, while the alert builder goes through ActivityMembers's
 * static setter.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.manager.statistics.StatisticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardActivityInjector implements MembersInjector<DashboardActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Account> accountProvider;

  private final Provider<Context> contextProvider;

  private final Provider<StatisticsManager> statisticsManagerProvider;

  private final Provider<HttpRequestClient> clientProvider;

  public DashboardActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<Context> contextProvider,
      Provider<StatisticsManager> statisticsManagerProvider, Provider<HttpRequestClient> clientProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.clientProvider = clientProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<Context> contextProvider,
      Provider<StatisticsManager> statisticsManagerProvider,
      Provider<HttpRequestClient> clientProvider) {
    return new DashboardActivityInjector(
        alertBuilderProvider, accountProvider, contextProvider, statisticsManagerProvider, clientProvider);
  }

  public static void injectAccount(DashboardActivity instance, Account account) {
    instance.account = account;
  }

  /**
   * Writes the activity's httpClient field. injectMembers passes it the value from clientProvider.
   */
  public static void injectMClient(
      DashboardActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Stores the Context from contextProvider in packageContext. What kind of Context that is
   * depends on how the provider is bound.
   */
  public static void injectPackageContext(
      DashboardActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  public static void injectStatisticsManager(
      DashboardActivity instance, StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The setters below each write a different field and read none. Their order therefore only
    // fixes the order in which the providers' get() calls run.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectAccount(instance, accountProvider.get());
    injectPackageContext(instance, contextProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectMClient(instance, clientProvider.get());
  }
}
