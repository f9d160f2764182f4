/*
 * Dagger members injector that fills an EditVideoActivityV2 from six providers held in final
 * fields. injectMembers hands an alert builder to ActivityMembers, then routes each remaining
 * provider through a static setter. Several setters write to fields whose names differ from the
 * method: injectAccount sets userInfo, injectDataManager sets categoryProvider and injectMFactory
 * sets requestClient.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.jallevo.download.DataManager;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditVideoActivityV2MembersInjector implements MembersInjector<EditVideoActivityV2> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Account> accountProvider;
  private final Provider<Context> contextProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<HttpRequestClient> mClientProvider;
  private final Provider<RequestParamsFactory> paramsFactoryProvider;

  public EditVideoActivityV2MembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<Context> contextProvider,
      Provider<DataManager> dataManagerProvider, Provider<HttpRequestClient> mClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.contextProvider = contextProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.mClientProvider = mClientProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  /**
   * Returns a new injector on each call. The providers are only kept, so creating it never builds
   * any dependency.
   */
  public static MembersInjector<EditVideoActivityV2> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Account> accountProvider,
      Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider,
      Provider<HttpRequestClient> mClientProvider, Provider<RequestParamsFactory> paramsFactoryProvider) {
    return new EditVideoActivityV2MembersInjector(alertBuilderProvider, accountProvider, contextProvider, dataManagerProvider, mClientProvider, paramsFactoryProvider);
  }

  /**
   * Stores the Account in userInfo unchanged. A null value is stored too, as there is no check.
   */
  public static void injectAccount(EditVideoActivityV2 instance, Account userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectDataManager(EditVideoActivityV2 instance, DataManager categoryProvider) {
    instance.categoryProvider = categoryProvider;
  }

  public static void injectMClient(EditVideoActivityV2 instance, HttpRequestClient mClient) {
    instance.httpClient = mClient;
  }

  /**
   * The value held in requestClient is the RequestParamsFactory, while the HTTP client goes to
   * httpClient through injectMClient.
   */
  public static void injectMFactory(EditVideoActivityV2 instance, RequestParamsFactory mFactory) {
    instance.requestClient = mFactory;
  }

  public static void injectPackageContext(EditVideoActivityV2 instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  @Override
  public void injectMembers(EditVideoActivityV2 instance) {
    // Each of the five setters below the ActivityMembers call asks its provider once and writes a
    // different field. The activity therefore ends with exactly one object from each provider.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectAccount(instance, accountProvider.get());
    injectPackageContext(instance, contextProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectMClient(instance, mClientProvider.get());
    injectMFactory(instance, paramsFactoryProvider.get());
  }
}
