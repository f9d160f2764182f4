/*
 * Dagger members injector that fills an EditVideoActivity from seven providers captured at
 * construction. No provider is asked for anything until injectMembers runs. It first passes an
 * alert builder to ActivityMembers, then calls its six static setters, each of which stores one
 * provider's result in one field. Being public and static, the setters can also be called without
 * an instance of this class to set a single field.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.jallevo.download.DataManager;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditVideoActivityMembersInjector implements MembersInjector<EditVideoActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Account> accountProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;
  /**
   * Supplies the activity's appSettings field through injectAppData, although the provider is
   * named appData.
   */
  private final Provider<AppSettings> appDataProvider;
  private final Provider<HttpRequestClient> mClientProvider;
  private final Provider<RequestParamsFactory> paramsFactoryProvider;

  /**
   * Parameter order must match the order create uses, since create passes its arguments through
   * unchanged.
   */
  public EditVideoActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<AppSettings> appDataProvider,
      Provider<HttpRequestClient> mClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.appDataProvider = appDataProvider;
    this.mClientProvider = mClientProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  public static MembersInjector<EditVideoActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Account> accountProvider,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<AppSettings> appDataProvider, Provider<HttpRequestClient> mClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider) {
    return new EditVideoActivityMembersInjector(alertBuilderProvider, accountProvider, contextProvider, dataManagerProvider, appDataProvider, mClientProvider, paramsFactoryProvider);
  }

  public static void injectAccount(EditVideoActivity instance, Account account) {
    instance.account = account;
  }

  /**
   * Assigns the given value as is, with no null check, so a provider returning null leaves
   * appSettings null.
   */
  public static void injectAppData(EditVideoActivity instance, AppSettings appData) {
    instance.appSettings = appData;
  }

  public static void injectDataManager(EditVideoActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  public static void injectMClient(EditVideoActivity instance, HttpRequestClient mClient) {
    instance.httpClient = mClient;
  }

  /**
   * Like the other setters it simply overwrites the field, so calling it after injectMembers
   * replaces the injected factory.
   */
  public static void injectMFactory(EditVideoActivity instance, RequestParamsFactory mFactory) {
    instance.requestParamsFactory = mFactory;
  }

  public static void injectPackageContext(EditVideoActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  @Override
  public void injectMembers(EditVideoActivity instance) {
    // The ActivityMembers call comes first. The six setters that follow assign separate fields and
    // read none of them, so their order among themselves does not change the result. Each provider
    // is asked exactly once.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectAccount(instance, accountProvider.get());
    injectPackageContext(instance, contextProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectAppData(instance, appDataProvider.get());
    injectMClient(instance, mClientProvider.get());
    injectMFactory(instance, paramsFactoryProvider.get());
  }
}
