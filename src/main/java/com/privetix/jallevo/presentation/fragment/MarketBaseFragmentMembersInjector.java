/*
 * Injects a MarketBaseFragment: the AlertBuilder through the shared InjectingFragment helper, and
 * a package Context, an HttpRequestClient and a RequestParamsFactory assigned directly. Its three
 * static setters are the entry points that the MarketAll, MarketFilter, MarketHead, MarketPic,
 * MarketText and MarketTrans fragment injectors use to fill these inherited fields.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketBaseFragmentMembersInjector
    implements MembersInjector<MarketBaseFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> packageContextProvider;

  private final Provider<HttpRequestClient> mRequestClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public MarketBaseFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
    this.mRequestClientProvider = mRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  public static MembersInjector<MarketBaseFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider,
      Provider<HttpRequestClient> mRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new MarketBaseFragmentMembersInjector(
        alertBuilderProvider,
        packageContextProvider,
        mRequestClientProvider,
        requestParamsFactoryProvider);
  }

  /**
   * Reads each of the four providers once per call; the parent's field is written first, then the
   * three market fields, and null results are stored as returned.
   */
  @Override
  public void injectMembers(MarketBaseFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    instance.packageContext = packageContextProvider.get();
    instance.mRequestClient = mRequestClientProvider.get();
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
  }

  /**
   * Each static setter writes one inherited field with a ready value; changing a field's name or
   * type here breaks every subclass injector that calls it.
   */
  public static void injectPackageContext(MarketBaseFragment instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  public static void injectMRequestClient(
      MarketBaseFragment instance, HttpRequestClient mRequestClient) {
    instance.mRequestClient = mRequestClient;
  }

  public static void injectRequestParamsFactory(
      MarketBaseFragment instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }
}
