/*
 * Injects a MarketHeadFragment with inherited values only: an AlertBuilder through the
 * InjectingFragment helper, and a Context, an HttpRequestClient and a RequestParamsFactory through
 * MarketBaseFragmentMembersInjector's static setters. The providers are captured once and queried
 * on each injection, so every injected fragment gets whatever they yield at that moment.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketHeadFragmentMembersInjector
    implements MembersInjector<MarketHeadFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> packageContextProvider;

  private final Provider<HttpRequestClient> mRequestClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public MarketHeadFragmentMembersInjector(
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
   * Static factory matching the constructor's parameter order exactly.
   */
  public static MembersInjector<MarketHeadFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new MarketHeadFragmentMembersInjector(
        alertBuilderProvider,
        packageContextProvider,
        mRequestClientProvider,
        requestParamsFactoryProvider);
  }

  /**
   * Each line reads one provider and hands the result to the parent injector that owns the field;
   * changing a field in MarketBaseFragment means changing those setters, not this method.
   */
  @Override
  public void injectMembers(MarketHeadFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    MarketBaseFragmentMembersInjector.injectPackageContext(instance, packageContextProvider.get());
    MarketBaseFragmentMembersInjector.injectMRequestClient(instance, mRequestClientProvider.get());
    MarketBaseFragmentMembersInjector.injectRequestParamsFactory(
        instance, requestParamsFactoryProvider.get());
  }
}
