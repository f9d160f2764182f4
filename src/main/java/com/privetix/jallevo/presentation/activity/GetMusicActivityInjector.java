/*
 * Fills a GetMusicActivity with five dependencies, each taken from its own Provider. injectMembers
 * calls each provider's get() once per injection. The alert builder goes through the shared
 * ActivityMembers helper, and the rest go through this class's static setters. Whether activities
 * share instances therefore depends on how each provider is scoped.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.jallevo.domain.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMusicActivityInjector implements MembersInjector<GetMusicActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;
  private final Provider<Context> packageContextProvider;
  private final Provider<AppSettings> appDataProvider;

  /**
   * Constructor parameters are stored in the same order that create takes them; swapping two
   * providers of the same type here would silently cross the fields.
   */
  public GetMusicActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Context> packageContextProvider, Provider<AppSettings> appDataProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.packageContextProvider = packageContextProvider;
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<GetMusicActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Context> packageContextProvider, Provider<AppSettings> appDataProvider) {
    return new GetMusicActivityInjector(alertBuilderProvider, httpClientProvider,
        requestParamsFactoryProvider, packageContextProvider, appDataProvider);
  }

  @Override
  public void injectMembers(GetMusicActivity instance) {
    // The alert builder is set by the ActivityMembers helper that the other activity injectors
    // also use, ahead of this class's own fields.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectMClient(instance, httpClientProvider.get());
    injectMFactory(instance, requestParamsFactoryProvider.get());
    injectPackageContext(instance, packageContextProvider.get());
    injectMAppData(instance, appDataProvider.get());
  }

  /**
   * Despite its name, this writes the httpClient field; injectMFactory and injectMAppData likewise
   * write requestParamsFactory and appData.
   */
  public static void injectMClient(GetMusicActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectMFactory(GetMusicActivity instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectPackageContext(GetMusicActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  public static void injectMAppData(GetMusicActivity instance, AppSettings appData) {
    instance.appData = appData;
  }
}
