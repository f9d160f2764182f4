/*
 * Injects a MarketFilterFragment by delegating each of its four values to a parent injector's
 * static setter: InjectingFragmentMembersInjector for the AlertBuilder, and
 * MarketBaseFragmentMembersInjector for the package Context, the HttpRequestClient and the
 * RequestParamsFactory. No field of the filter fragment's own class is written, so its providers
 * match MarketBaseFragmentMembersInjector's in type and order.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketFilterFragmentMembersInjector
    implements MembersInjector<MarketFilterFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> packageContextProvider;

  private final Provider<HttpRequestClient> mRequestClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  /**
   * The four providers are stored as given with no null check; a null one only fails when
   * injectMembers calls get() on it.
   */
  public MarketFilterFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
    this.mRequestClientProvider = mRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  public static MembersInjector<MarketFilterFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new MarketFilterFragmentMembersInjector(
        alertBuilderProvider,
        packageContextProvider,
        mRequestClientProvider,
        requestParamsFactoryProvider);
  }

  /**
   * Sets the top parent's field first, then the three market fields in constructor order; if any
   * get() fails, the fields set before it stay set.
   */
  @Override
  public void injectMembers(MarketFilterFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    MarketBaseFragmentMembersInjector.injectPackageContext(instance, packageContextProvider.get());
    MarketBaseFragmentMembersInjector.injectMRequestClient(instance, mRequestClientProvider.get());
    MarketBaseFragmentMembersInjector.injectRequestParamsFactory(
        instance, requestParamsFactoryProvider.get());
  }
}
