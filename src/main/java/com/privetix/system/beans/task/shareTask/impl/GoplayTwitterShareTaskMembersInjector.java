/*
 * Supplies an already built GoplayTwitterShareTask with an HttpRequestClient and a
 * RequestParamsFactory under Dagger's MembersInjector contract. The two providers are fixed when
 * the injector is made, through the constructor or the static create method. injectMembers then
 * draws one value from each provider and passes it, along with the task, to the shared
 * ShareTaskMembersInjector helpers.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayTwitterShareTaskMembersInjector implements MembersInjector<GoplayTwitterShareTask> {
  private final Provider<HttpRequestClient> httpRequestClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public GoplayTwitterShareTaskMembersInjector(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.httpRequestClientProvider = httpRequestClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  @Override
  public void injectMembers(GoplayTwitterShareTask instance) {
    // Values come from the providers on every call and are never cached here, so whether two tasks
    // share a client depends on how the providers are scoped.
    ShareTaskMembersInjector.injectHttpRequestClient(instance, httpRequestClientProvider.get());
    ShareTaskMembersInjector.injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
  }

  public static MembersInjector<GoplayTwitterShareTask> create(
      Provider<HttpRequestClient> httpRequestClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new GoplayTwitterShareTaskMembersInjector(
        httpRequestClientProvider, requestParamsFactoryProvider);
  }
}
