/*
 * Sets four dependency fields of an MMDetailActivity as a Dagger MembersInjector: an alert
 * builder, a Context, an HTTP request client and a request parameter factory. Unlike several
 * sibling injectors, it takes no Account. injectMembers reads each provider once and passes the
 * value to a static setter. The alert builder goes through ActivityMembers, and the rest go
 * through this class's setters.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MMDetailActivityInjector implements MembersInjector<MMDetailActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public MMDetailActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider, Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  public static MembersInjector<MMDetailActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Context> contextProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new MMDetailActivityInjector(
        alertBuilderProvider, contextProvider, httpClientProvider, requestParamsFactoryProvider);
  }

  /**
   * Writes the activity's httpClient field, fed from httpClientProvider.
   */
  public static void injectMRequestClient(
      MMDetailActivity instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * Stores the Context in packageContext; the setter does no null check.
   */
  public static void injectPackageContext(
      MMDetailActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  public static void injectRequestParamsFactory(
      MMDetailActivity instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  @Override
  public void injectMembers(MMDetailActivity instance) {
    // The three setters after this one write separate fields and read none. Reordering them
    // changes only the order of the providers' get() calls.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackageContext(instance, contextProvider.get());
    injectMRequestClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }
}
