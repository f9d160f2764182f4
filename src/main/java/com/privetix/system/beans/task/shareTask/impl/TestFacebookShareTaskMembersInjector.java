/*
 * Fills an existing TestFacebookShareTask with an HttpRequestClient and a RequestParamsFactory,
 * implementing Dagger's MembersInjector. Both providers are stored by the constructor or the
 * static create method. On each injectMembers call, the client and then the params factory are
 * taken from their providers and passed to the shared ShareTaskMembersInjector helpers together
 * with the task.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestFacebookShareTaskMembersInjector implements MembersInjector<TestFacebookShareTask> {
  private final Provider<HttpRequestClient> httpRequestClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public TestFacebookShareTaskMembersInjector(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.httpRequestClientProvider = httpRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  @Override
  public void injectMembers(TestFacebookShareTask instance) {
    // The providers are consulted afresh on every injection, and this class holds no instance of
    // either dependency itself.
    ShareTaskMembersInjector.injectHttpRequestClient(instance, httpRequestClientProvider.get());
    ShareTaskMembersInjector.injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }

  public static MembersInjector<TestFacebookShareTask> create(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new TestFacebookShareTaskMembersInjector(
        httpRequestClientProvider, requestParamsFactoryProvider);
  }
}
