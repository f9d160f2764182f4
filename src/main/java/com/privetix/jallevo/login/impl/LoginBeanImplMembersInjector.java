/*
 * Fills the four package-visible injected fields of an existing LoginBeanImpl, which is why it
 * sits in the same package. injectMembers pulls one value from each stored Provider, while the
 * static inject methods assign a single field directly and are also used by LoginBeanImplFactory.
 * Each setter overwrites the field, so injecting twice replaces earlier values.
 */
package com.privetix.jallevo.login.impl;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.config.ShareConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginBeanImplMembersInjector implements MembersInjector<LoginBeanImpl> {
  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<Account> accountProvider;

  private final Provider<ShareConfig> shareConfigProvider;

  public LoginBeanImplMembersInjector(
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
  public void injectMembers(LoginBeanImpl instance) {
    // Injects in a fixed order: client, parameter factory, account, then share config; each
    // provider's get is called once per injectMembers call.
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectAccount(instance, accountProvider.get());
    injectShareConfig(instance, shareConfigProvider.get());
  }

  /**
   * Returns the injector typed as MembersInjector, wrapping the same four providers.
   */
  public static MembersInjector<LoginBeanImpl> create(
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<Account> accountProvider,
      Provider<ShareConfig> shareConfigProvider) {
    return new LoginBeanImplMembersInjector(httpClientProvider, requestParamsFactoryProvider, accountProvider, shareConfigProvider);
  }

  /**
   * Plain field assignment with no null check, so passing null leaves the field null.
   */
  public static void injectHttpClient(LoginBeanImpl instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(LoginBeanImpl instance,
      RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectAccount(LoginBeanImpl instance, Account account) {
    instance.account = account;
  }

  public static void injectShareConfig(LoginBeanImpl instance, ShareConfig shareConfig) {
    instance.shareConfig = shareConfig;
  }
}
