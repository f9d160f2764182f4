/*
 * Builds LoginBeanImpl instances for Dagger: get creates one through the no-argument constructor,
 * then fills its four fields by calling LoginBeanImplMembersInjector's static setters with one
 * value taken from each Provider. The providers are held for the factory's lifetime, and each get
 * call asks every provider again, so whether instances share an Account depends on what that
 * provider returns.
 */
package com.privetix.jallevo.login.impl;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.config.ShareConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginBeanImplFactory implements Factory<LoginBeanImpl> {
  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<ShareConfig> shareConfigProvider;

  public LoginBeanImplFactory(
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Account> accountProvider,
      Provider<ShareConfig> shareConfigProvider) {
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.accountProvider = accountProvider;
    this.shareConfigProvider = shareConfigProvider;
  }

  @Override
  public LoginBeanImpl get() {
    // Delegates to the static path so both routes build instances the same way.
    return provideInstance(
        httpClientProvider, requestParamsFactoryProvider, accountProvider, shareConfigProvider);
  }

  public static LoginBeanImpl provideInstance(
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Account> accountProvider,
      Provider<ShareConfig> shareConfigProvider) {
    // The instance is usable only after all four injections below; until then its fields are null.
    LoginBeanImpl instance = newLoginBeanImpl();
    LoginBeanImplMembersInjector.injectHttpClient(instance, httpClientProvider.get());
    LoginBeanImplMembersInjector.injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    LoginBeanImplMembersInjector.injectAccount(instance, accountProvider.get());
    LoginBeanImplMembersInjector.injectShareConfig(instance, shareConfigProvider.get());
    return instance;
  }

  /**
   * Returns a bare instance with no fields injected.
   */
  public static LoginBeanImpl newLoginBeanImpl() {
    return new LoginBeanImpl();
  }

  /**
   * Static entry point equivalent to calling the constructor with the same four providers.
   */
  public static LoginBeanImplFactory create(
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Account> accountProvider,
      Provider<ShareConfig> shareConfigProvider) {
    return new LoginBeanImplFactory(httpClientProvider, requestParamsFactoryProvider, accountProvider, shareConfigProvider);
  }
}
