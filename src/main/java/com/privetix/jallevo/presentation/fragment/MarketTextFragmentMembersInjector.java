/*
 * Injects a MarketTextFragment with four inherited values and none of its own. The AlertBuilder is
 * written through InjectingFragmentMembersInjector, while the package Context, HttpRequestClient
 * and RequestParamsFactory go through the static setters of MarketBaseFragmentMembersInjector,
 * which own those fields. Each provider is read afresh on every injectMembers call.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketTextFragmentMembersInjector
    implements MembersInjector<MarketTextFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> packageContextProvider;

  private final Provider<HttpRequestClient> mRequestClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  /**
   * The parameter types are all distinct, so the compiler rejects a wrong argument order.
   */
  public MarketTextFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
    this.mRequestClientProvider = mRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  /**
   * Shorthand for the constructor with identical arguments.
   */
  public static MembersInjector<MarketTextFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new MarketTextFragmentMembersInjector(
        alertBuilderProvider,
        packageContextProvider,
        mRequestClientProvider,
        requestParamsFactoryProvider);
  }

  /**
   * Fields are written from the top of the hierarchy down; if a provider's get() throws, the
   * fields set before it stay set and the rest stay untouched.
   */
  @Override
  public void injectMembers(MarketTextFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    MarketBaseFragmentMembersInjector.injectPackageContext(instance, packageContextProvider.get());
    MarketBaseFragmentMembersInjector.injectMRequestClient(instance, mRequestClientProvider.get());
    MarketBaseFragmentMembersInjector.injectRequestParamsFactory(
        instance, requestParamsFactoryProvider.get());
  }
}
