/*
 * Dagger members injector for a PaiPrePayActivity. injectMembers passes each provided object to
 * static setters, most of them on PaiActivityMembers, and ends with its own accountManager setter.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a PaiPrePayActivity from four providers, setting base-class fields through ActivityMembers
 * and PaiActivityMembers before its own.
 */
public final class PaiPrePayActivityMembersInjector implements MembersInjector<PaiPrePayActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> paramsFactoryProvider;
  /**
   * Used twice per injection: once for PaiActivityMembers.injectMAccount and once for this class's
   * accountManager field.
   */
  private final Provider<AccountManager> accountProvider;

  public PaiPrePayActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider, Provider<AccountManager> accountProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<PaiPrePayActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider, Provider<AccountManager> accountProvider) {
    return new PaiPrePayActivityMembersInjector(alertBuilderProvider, httpClientProvider, paramsFactoryProvider, accountProvider);
  }

  /**
   * This is the only setter declared here. The HTTP client and request parameter factory reach the
   * activity solely through PaiActivityMembers.
   */
  public static void injectMAccount(PaiPrePayActivity instance, AccountManager mAccount) {
    instance.accountManager = mAccount;
  }

  @Override
  public void injectMembers(PaiPrePayActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    PaiActivityMembers.injectHttpClient(instance, httpClientProvider.get());
    PaiActivityMembers.injectRequestParamsFactory(instance, paramsFactoryProvider.get());
    PaiActivityMembers.injectMAccount(instance, accountProvider.get());
    // accountProvider.get() runs again for this field. With an unscoped provider the object here
    // differs from the one just passed to PaiActivityMembers, while a scoped provider returns the
    // same one to both.
    injectMAccount(instance, accountProvider.get());
  }
}
