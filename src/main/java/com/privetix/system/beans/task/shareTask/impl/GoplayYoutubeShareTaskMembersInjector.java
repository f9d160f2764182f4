/*
 * Completes an already constructed GoplayYoutubeShareTask by supplying an HttpRequestClient and a
 * RequestParamsFactory, following Dagger's MembersInjector contract. The providers are captured
 * once by the constructor or by create. Each injectMembers call then takes a value from both
 * providers and hands it to the ShareTaskMembersInjector helpers shared by the share-task types.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayYoutubeShareTaskMembersInjector implements MembersInjector<GoplayYoutubeShareTask> {
  private final Provider<HttpRequestClient> httpRequestClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public GoplayYoutubeShareTaskMembersInjector(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.httpRequestClientProvider = httpRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  @Override
  public void injectMembers(GoplayYoutubeShareTask instance) {
    // Nothing is kept between calls, so injecting two tasks calls get twice on each provider, and
    // the provider's scoping decides whether the instances are shared.
    ShareTaskMembersInjector.injectHttpRequestClient(instance, httpRequestClientProvider.get());
    ShareTaskMembersInjector.injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }

  public static MembersInjector<GoplayYoutubeShareTask> create(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new GoplayYoutubeShareTaskMembersInjector(
        httpRequestClientProvider, requestParamsFactoryProvider);
  }
}
