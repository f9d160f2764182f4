/*
 * Fills the five injected fields of StatisticsHandler from matching providers. create and the
 * constructor only store the providers, and nothing is resolved until injectMembers runs.
 * injectMembers asks each provider once per call and assigns the results through the static inject
 * methods, in field order. The fields are package-visible so these static methods can write them
 * directly.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.manager.statistics.StatisticsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsHandlerMembersInjector implements MembersInjector<StatisticsHandler> {
  /**
   * One provider per injected field; the constructor stores them without calling get, so values
   * are resolved only at injection time.
   */
  private final Provider<Context> contextProvider;
  private final Provider<StatisticsManager> statisticsManagerProvider;
  private final Provider<HttpRequestClient> clientProvider;
  private final Provider<RequestParamsFactory> factoryProvider;
  private final Provider<Account> accountProvider;

  public StatisticsHandlerMembersInjector(Provider<Context> contextProvider, Provider<StatisticsManager> statisticsManagerProvider, Provider<HttpRequestClient> clientProvider, Provider<RequestParamsFactory> factoryProvider, Provider<Account> accountProvider) {  
    this.contextProvider = contextProvider;
    this.statisticsManagerProvider = statisticsManagerProvider;
    this.clientProvider = clientProvider;
    this.factoryProvider = factoryProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<StatisticsHandler> create(Provider<Context> contextProvider, Provider<StatisticsManager> statisticsManagerProvider, Provider<HttpRequestClient> clientProvider, Provider<RequestParamsFactory> factoryProvider, Provider<Account> accountProvider) {    return new StatisticsHandlerMembersInjector(contextProvider, statisticsManagerProvider, clientProvider, factoryProvider, accountProvider);
  }

  @Override
  public void injectMembers(StatisticsHandler instance) {
    // Each call fetches one value from every provider, so a single injectMembers call supplies one
    // context, manager, client, factory and account to that handler.
    injectContext(instance, contextProvider.get());
    injectStatisticsManager(instance, statisticsManagerProvider.get());
    injectClient(instance, clientProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectAccount(instance, accountProvider.get());
  }

  /**
   * Each static setter writes exactly one field and can be used alone when only that field needs
   * setting.
   */
  public static void injectContext(StatisticsHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectStatisticsManager(StatisticsHandler instance, StatisticsManager statisticsManager) {
    instance.statisticsManager = statisticsManager;
  }

  public static void injectClient(StatisticsHandler instance, HttpRequestClient client) {
    instance.client = client;
  }

  public static void injectFactory(StatisticsHandler instance, RequestParamsFactory factory) {
    instance.factory = factory;
  }

  public static void injectAccount(StatisticsHandler instance, Account account) {
    instance.account = account;
  }
}
