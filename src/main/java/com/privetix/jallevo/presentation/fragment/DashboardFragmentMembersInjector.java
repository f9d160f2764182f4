/*
 * Fills a DashboardFragment's injectable fields from six javax.inject providers: an AlertBuilder,
 * an Account, AppSettings, a Context, an HttpRequestClient and a RequestParamsFactory. The
 * constructor captures the providers once, and each injectMembers call reads them again, so every
 * injection asks them afresh for values. The alert builder is written through
 * InjectingFragmentMembersInjector, the helper for the shared parent field, and the other five are
 * assigned directly. The static inject methods let a caller set one field at a time without
 * building an injector.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragmentMembersInjector
    implements MembersInjector<DashboardFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Account> accountProvider;

  private final Provider<AppSettings> appDataProvider;

  private final Provider<Context> packageContextProvider;

  private final Provider<HttpRequestClient> mRequestClientProvider;

  private final Provider<RequestParamsFactory> paramsFactoryProvider;

  public DashboardFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<AppSettings> appDataProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.appDataProvider = appDataProvider;
    this.packageContextProvider = packageContextProvider;
    this.mRequestClientProvider = mRequestClientProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  /**
   * Static factory equivalent to calling the constructor; since all six provider types differ,
   * passing them out of order fails to compile rather than crossing fields.
   */
  public static MembersInjector<DashboardFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider,
      Provider<AppSettings> appDataProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider) {
    return new DashboardFragmentMembersInjector(
        alertBuilderProvider,
        accountProvider,
        appDataProvider,
        packageContextProvider,
        mRequestClientProvider,
        paramsFactoryProvider);
  }

  /**
   * Reads each provider once per call, in field order, and stores whatever it returns; a null
   * result is stored as is, and a null provider throws NullPointerException here rather than at
   * construction.
   */
  @Override
  public void injectMembers(DashboardFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    instance.account = accountProvider.get();
    instance.appData = appDataProvider.get();
    instance.packageContext = packageContextProvider.get();
    instance.mRequestClient = mRequestClientProvider.get();
    instance.paramsFactory = paramsFactoryProvider.get();
  }

  /**
   * Each static setter writes one field with an already-built value and involves no provider, so a
   * caller can fill fields piecemeal without an injector instance.
   */
  public static void injectAccount(DashboardFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectAppData(DashboardFragment instance, AppSettings appData) {
    instance.appData = appData;
  }

  public static void injectPackageContext(DashboardFragment instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  public static void injectMRequestClient(
      DashboardFragment instance, HttpRequestClient mRequestClient) {
    instance.mRequestClient = mRequestClient;
  }

  public static void injectParamsFactory(
      DashboardFragment instance, RequestParamsFactory paramsFactory) {
    instance.paramsFactory = paramsFactory;
  }
}
