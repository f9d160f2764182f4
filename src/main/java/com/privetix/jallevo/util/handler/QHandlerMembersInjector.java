/*
 * Dagger members injector that sets QHandler's package-private mClient field from a Provider.
 * injectMembers asks the provider for a client on each call and passes it to the static
 * injectMClient, which can also be called to set a client directly.
 */
package com.privetix.jallevo.util.handler;

import com.privetix.core.framework.http.HttpRequestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets QHandler's HTTP client.
 */
public final class QHandlerMembersInjector implements MembersInjector<QHandler> {
  private final Provider<HttpRequestClient> mClientProvider;

  public QHandlerMembersInjector(Provider<HttpRequestClient> mClientProvider) {
    this.mClientProvider = mClientProvider;
  }

  public static MembersInjector<QHandler> create(Provider<HttpRequestClient> mClientProvider) {
    return new QHandlerMembersInjector(mClientProvider);
  }

  @Override
  public void injectMembers(QHandler instance) {
    injectMClient(instance, mClientProvider.get());
  }

  public static void injectMClient(QHandler instance, HttpRequestClient mClient) {
    instance.mClient = mClient;
  }
}
