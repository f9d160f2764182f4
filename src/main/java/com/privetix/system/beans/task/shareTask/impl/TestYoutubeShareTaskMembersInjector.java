/*
 * Completes an existing TestYoutubeShareTask by injecting an HttpRequestClient and a
 * RequestParamsFactory, following Dagger's MembersInjector contract. The two providers are stored
 * by the constructor or create. Each injectMembers call pulls a value from both and passes them,
 * with the task, to the shared ShareTaskMembersInjector helpers.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestYoutubeShareTaskMembersInjector implements MembersInjector<TestYoutubeShareTask> {
  private final Provider<HttpRequestClient> httpRequestClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public TestYoutubeShareTaskMembersInjector(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.httpRequestClientProvider = httpRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  @Override
  public void injectMembers(TestYoutubeShareTask instance) {
    // Both providers are read on every call and nothing is stored between calls, so the providers'
    // scoping alone decides whether tasks share the same client and factory.
    ShareTaskMembersInjector.injectHttpRequestClient(instance, httpRequestClientProvider.get());
    ShareTaskMembersInjector.injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }

  public static MembersInjector<TestYoutubeShareTask> create(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new TestYoutubeShareTaskMembersInjector(
        httpRequestClientProvider, requestParamsFactoryProvider);
  }
}
