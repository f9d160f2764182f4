/*
 * Dagger members injector for a PaiPrePayActivity2. Three of its own fields take an object
 * directly from their provider. The net-state field instead receives a Lazy wrapping its provider,
 * so that dependency is created only when the activity first reads it.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Fills a PaiPrePayActivity2, including the field set through ActivityMembers,
 * from five providers stored at construction.
 */
public final class PaiPrePayActivity2MembersInjector implements MembersInjector<PaiPrePayActivity2> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<HttpRequestClient> mClientProvider;
  private final Provider<RequestParamsFactory> paramsFactoryProvider;
  private final Provider<AccountManager> accountProvider;
  /**
   * Held as a Provider so injectMembers can wrap it in a Lazy instead of calling get() during
   * injection.
   */
  private final Provider<NetState> netStateListenerProvider;

  public PaiPrePayActivity2MembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> mClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider, Provider<AccountManager> accountProvider,
      Provider<NetState> netStateListenerProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.mClientProvider = mClientProvider;
    this.paramsFactoryProvider = paramsFactoryProvider;
    this.accountProvider = accountProvider;
    this.netStateListenerProvider = netStateListenerProvider;
  }

  public static MembersInjector<PaiPrePayActivity2> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<HttpRequestClient> mClientProvider,
      Provider<RequestParamsFactory> paramsFactoryProvider, Provider<AccountManager> accountProvider,
      Provider<NetState> netStateListenerProvider) {
    return new PaiPrePayActivity2MembersInjector(alertBuilderProvider, mClientProvider, paramsFactoryProvider, accountProvider, netStateListenerProvider);
  }

  public static void injectMAccount(PaiPrePayActivity2 instance, AccountManager mAccount) {
    instance.accountManager = mAccount;
  }

  public static void injectMClient(PaiPrePayActivity2 instance, HttpRequestClient mClient) {
    instance.httpClient = mClient;
  }

  public static void injectMParamsFactory(PaiPrePayActivity2 instance,
      RequestParamsFactory mParamsFactory) {
    instance.requestParamsFactory = mParamsFactory;
  }

  /**
   * Takes a Lazy rather than a NetState, so the activity must call get() on the stored wrapper to
   * obtain the object.
   */
  public static void injectNetStateListenerLazy(PaiPrePayActivity2 instance,
      Lazy<NetState> netStateListenerLazy) {
    instance.netStateListener = netStateListenerLazy;
  }

  @Override
  public void injectMembers(PaiPrePayActivity2 instance) {
    // The alert builder's setter runs first, then this class's own. accountProvider, mClientProvider and
    // paramsFactoryProvider are each asked twice, and an unscoped provider returns a different
    // object each time.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectMClient(instance, mClientProvider.get());
    injectMParamsFactory(instance, paramsFactoryProvider.get());
    injectMAccount(instance, accountProvider.get());
    // This second injectMAccount call overwrites the field set just above. The object left in
    // accountManager is therefore the second get() result.
    injectMAccount(instance, accountProvider.get());
    injectMClient(instance, mClientProvider.get());
    // DoubleCheck.lazy makes a Lazy that calls netStateListenerProvider.get() at most once, on its
    // first get(), and returns the cached object afterwards. During injection the provider is not
    // called at all.
    injectNetStateListenerLazy(instance, DoubleCheck.lazy(netStateListenerProvider));
    // As with the account, the factory set here replaces the one set earlier. The client set just
    // before the Lazy likewise replaces the first one.
    injectMParamsFactory(instance, paramsFactoryProvider.get());
  }
}
