/*
 * Injects a MarketPicFragment using parent-level setters alone: the shared AlertBuilder helper
 * from InjectingFragmentMembersInjector, and the three MarketBaseFragmentMembersInjector setters
 * for the package Context, the HTTP client and the request-params factory. The fragment gets
 * nothing beyond those inherited fields, so the injector mirrors
 * MarketBaseFragmentMembersInjector's providers, and injectMembers is the only method that reads
 * them.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketPicFragmentMembersInjector
    implements MembersInjector<MarketPicFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> packageContextProvider;

  private final Provider<HttpRequestClient> mRequestClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  /**
   * The providers are kept unchanged and none is resolved until injectMembers runs, so
   * construction succeeds even if a provider would fail later.
   */
  public MarketPicFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
    this.mRequestClientProvider = mRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  public static MembersInjector<MarketPicFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new MarketPicFragmentMembersInjector(
        alertBuilderProvider,
        packageContextProvider,
        mRequestClientProvider,
        requestParamsFactoryProvider);
  }

  /**
   * Follows the same sequence as the other market injectors: alert builder, context, client,
   * params factory, with any null result stored as is.
   */
  @Override
  public void injectMembers(MarketPicFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    MarketBaseFragmentMembersInjector.injectPackageContext(instance, packageContextProvider.get());
    MarketBaseFragmentMembersInjector.injectMRequestClient(instance, mRequestClientProvider.get());
    MarketBaseFragmentMembersInjector.injectRequestParamsFactory(
        instance, requestParamsFactoryProvider.get());
  }
}
