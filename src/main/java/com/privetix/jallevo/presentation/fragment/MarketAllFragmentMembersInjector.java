/*
 * Injects a MarketAllFragment entirely through its parents' static helpers: the AlertBuilder
 * through InjectingFragmentMembersInjector, then a package Context, an HttpRequestClient and a
 * RequestParamsFactory through MarketBaseFragmentMembersInjector. This injector gives the
 * fragment's own class no fields, so its providers mirror MarketBaseFragmentMembersInjector's one
 * for one and in the same order.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketAllFragmentMembersInjector
    implements MembersInjector<MarketAllFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> packageContextProvider;

  private final Provider<HttpRequestClient> mRequestClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  /**
   * Takes the four providers in the parent injector's order; all the types differ, so a mix-up is
   * a compile error.
   */
  public MarketAllFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
    this.mRequestClientProvider = mRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  public static MembersInjector<MarketAllFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new MarketAllFragmentMembersInjector(
        alertBuilderProvider,
        packageContextProvider,
        mRequestClientProvider,
        requestParamsFactoryProvider);
  }

  /**
   * Sets the alert builder first, then the three MarketBaseFragment fields; each get() is
   * evaluated on every injection and its result is stored without a check.
   */
  @Override
  public void injectMembers(MarketAllFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    MarketBaseFragmentMembersInjector.injectPackageContext(instance, packageContextProvider.get());
    MarketBaseFragmentMembersInjector.injectMRequestClient(instance, mRequestClientProvider.get());
    MarketBaseFragmentMembersInjector.injectRequestParamsFactory(
        instance, requestParamsFactoryProvider.get());
  }
}
