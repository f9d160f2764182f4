/*
 * Builds injected VideoPrePublishTask instances: get and provideInstance construct a new task and
 * set its HTTP client, parameter factory and context through VideoPrePublishTaskInjector, with one
 * value taken from each provider. create wraps three providers in a factory, and
 * newVideoPrePublishTask makes a task with no fields set.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a new VideoPrePublishTask on every get(), injected from the three providers.
 */
public final class PublishTaskFactory implements Factory<VideoPrePublishTask> {
  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<Context> contextProvider;

  public PublishTaskFactory(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<Context> contextProvider) {
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoPrePublishTask get() {
    // Each get builds a new task rather than handing back a kept one, so callers never share a
    // task's work or pending request.
    return provideInstance(httpClientProvider, requestParamsFactoryProvider, contextProvider);
  }

  public static VideoPrePublishTask provideInstance(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<Context> contextProvider) {
    VideoPrePublishTask instance = new VideoPrePublishTask();
    // Providers are read in the order client, parameter factory, context; whether each get returns
    // a new or a shared value depends on the provider.
    VideoPrePublishTaskInjector.injectHttpClient(instance, httpClientProvider.get());
    VideoPrePublishTaskInjector.injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    VideoPrePublishTaskInjector.injectContext(instance, contextProvider.get());
    // The returned task still has no work, so setWork must be called before it starts.
    return instance;
  }

  public static PublishTaskFactory create(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<Context> contextProvider) {
    return new PublishTaskFactory(httpClientProvider, requestParamsFactoryProvider, contextProvider);
  }

  /**
   * Fields stay null here; a caller must inject them through VideoPrePublishTaskInjector before
   * startQueue, which reads the client and parameter factory.
   */
  public static VideoPrePublishTask newVideoPrePublishTask() {
    return new VideoPrePublishTask();
  }
}
