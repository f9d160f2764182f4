/*
 * Gives an already constructed TestTwitterShareTask its HttpRequestClient and
 * RequestParamsFactory, implementing Dagger's MembersInjector. The providers are captured once by
 * the constructor or create. Each injectMembers call reads both providers and passes the values,
 * with the task, to the ShareTaskMembersInjector helpers used by every share-task injector in this
 * package.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTwitterShareTaskMembersInjector implements MembersInjector<TestTwitterShareTask> {
  private final Provider<HttpRequestClient> httpRequestClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public TestTwitterShareTaskMembersInjector(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.httpRequestClientProvider = httpRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  @Override
  public void injectMembers(TestTwitterShareTask instance) {
    // No values are cached here; each injection calls get on both providers, so their scoping
    // decides whether the dependencies are shared.
    ShareTaskMembersInjector.injectHttpRequestClient(instance, httpRequestClientProvider.get());
    ShareTaskMembersInjector.injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }

  public static MembersInjector<TestTwitterShareTask> create(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new TestTwitterShareTaskMembersInjector(
        httpRequestClientProvider, requestParamsFactoryProvider);
  }
}
