/*
 * Builds RegisterBeanImpl by hand: the constructor body is empty, so provideInstance creates the
 * object and then writes both fields straight from their providers. get delegates to it, so every
 * get returns a new instance with freshly drawn dependencies, and the static provideInstance also
 * lets a component build one from its own providers without a factory.
 */
package com.privetix.jallevo.event.data.register;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes a RegisterBeanImpl and sets its HTTP client and request parameters, asking the providers
 * on each get().
 */
public final class RegisterBeanImplFactory implements Factory<RegisterBeanImpl> {
  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  public RegisterBeanImplFactory(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
  }

  @Override
  public RegisterBeanImpl get() {
    return provideInstance(httpClientProvider, requestParamsFactoryProvider);
  }

  public static RegisterBeanImpl provideInstance(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    RegisterBeanImpl instance = new RegisterBeanImpl();
    // The fields are set only after construction, so nothing in the constructor may use them.
    instance.httpClient = httpClientProvider.get();
    instance.requestParamsFactory = requestParamsFactoryProvider.get();
    return instance;
  }

  public static RegisterBeanImplFactory create(Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider) {
    return new RegisterBeanImplFactory(httpClientProvider, requestParamsFactoryProvider);
  }
}
