/*
 * Dagger members injector for a PaiWebPlayerActivity that declares no setters of its own. Apart
 * from the ActivityMembers call, injectMembers reuses the static setters of
 * PaiWebViewActivityMembersInjector. Those setters accept a PaiWebPlayerActivity where a
 * PaiWebViewActivity is expected, so the fields filled are the ones those setters write.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaiWebPlayerActivityMembersInjector implements MembersInjector<PaiWebPlayerActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  /**
   * Supplies an AccountManager, which ends up in the account field through
   * PaiWebViewActivityMembersInjector.injectAccount.
   */
  private final Provider<AccountManager> accountProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> paramsFactoryProvider;

  public PaiWebPlayerActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<AccountManager> accountProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.httpClientProvider = httpClientProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
  }

  /**
   * Takes the providers in the same order as PaiWebViewActivityMembersInjector.create.
   */
  public static MembersInjector<PaiWebPlayerActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<AccountManager> accountProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider) {
    return new PaiWebPlayerActivityMembersInjector(alertBuilderProvider, accountProvider, httpClientProvider, paramsFactoryProvider);
  }

  @Override
  public void injectMembers(PaiWebPlayerActivity instance) {
    // The alert builder is requested twice, once for ActivityMembers and once for the
    // PaiWebViewActivity field, and each receives its own get() result.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // The four setters here write account, alertBuilder, httpClient and requestParamsFactory, each
    // from one get() call. None of them reads another field.
    PaiWebViewActivityMembersInjector.injectAccount(instance, accountProvider.get());
    PaiWebViewActivityMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    PaiWebViewActivityMembersInjector.injectHttpClient(instance, httpClientProvider.get());
    PaiWebViewActivityMembersInjector.injectRequestParamsFactory(instance, paramsFactoryProvider.get());
  }
}
