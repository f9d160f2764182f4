/*
 * Assigns the three injected fields of PrivetixPayManager from Dagger providers. injectMembers
 * asks each provider for one instance, in the order HTTP client, parameter factory, account
 * manager, and writes it straight into the field, so those fields must stay visible within the
 * package. The static inject methods each set one field on its own, and create builds the injector
 * from the three providers.
 */
package com.privetix.jallevo.infrastructure.pay;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivetixPayManager_MembersInjector implements MembersInjector<PrivetixPayManager> {
  private final Provider<HttpRequestClient> httpClientProvider;
  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;
  private final Provider<AccountManager> mAccountProvider;

  public PrivetixPayManager_MembersInjector(
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<AccountManager> mAccountProvider) {  
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<PrivetixPayManager> create(
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider,
      Provider<AccountManager> mAccountProvider) {  
      return new PrivetixPayManager_MembersInjector(httpClientProvider, requestParamsFactoryProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(PrivetixPayManager instance) {  
    // Each call takes one instance from each provider for this object; whether that instance is
    // shared depends on how the provider is bound.
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectMAccount(instance, mAccountProvider.get());
  }

  public static void injectHttpClient(PrivetixPayManager instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(PrivetixPayManager instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectMAccount(PrivetixPayManager instance, AccountManager mAccount) {
    instance.mAccount = mAccount;
  }
}
