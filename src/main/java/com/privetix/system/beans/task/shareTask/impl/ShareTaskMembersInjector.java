/*
 * Dagger members injector for AbsShareTask. injectMembers takes one HttpRequestClient and one
 * RequestParamsFactory from the providers and writes them straight into the task's package-private
 * fields. The static inject methods let generated component code set either field alone.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareTaskMembersInjector implements MembersInjector<AbsShareTask> {
  private final Provider<HttpRequestClient> httpRequestClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public ShareTaskMembersInjector(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.httpRequestClientProvider = httpRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  /**
   * Static factory for generated code; it does the same as the constructor.
   */
  public static MembersInjector<AbsShareTask> create(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new ShareTaskMembersInjector(httpRequestClientProvider, requestParamsFactoryProvider);
  }

  @Override
  public void injectMembers(AbsShareTask instance) {
    // Each injection asks the providers anew, so whether tasks share one client depends on how the
    // providers are scoped.
    injectHttpRequestClient(instance, httpRequestClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }

  public static void injectHttpRequestClient(AbsShareTask instance, HttpRequestClient httpRequestClient) {
    instance.httpRequestClient = httpRequestClient;
  }

  public static void injectRequestParamsFactory(
      AbsShareTask instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }
}
