package com.privetix.jallevo.event.handler;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets AlbumEventHandler's HTTP client, request parameters and context.
 */
public final class AlbumEventHandlerMembersInjector implements MembersInjector<AlbumEventHandler> {
  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<Context> contextProvider;

  public AlbumEventHandlerMembersInjector(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<Context> contextProvider) {
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AlbumEventHandler> create(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<Context> contextProvider) {
    return new AlbumEventHandlerMembersInjector(httpClientProvider, requestParamsFactoryProvider, contextProvider);
  }

  @Override
  public void injectMembers(AlbumEventHandler instance) {
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectHttpClient(AlbumEventHandler instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(AlbumEventHandler instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectContext(AlbumEventHandler instance, Context context) {
    instance.context = context;
  }
}
