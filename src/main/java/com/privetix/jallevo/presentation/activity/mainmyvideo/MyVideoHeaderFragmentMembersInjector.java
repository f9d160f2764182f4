/*
 * Sets the HttpClient on a MyVideoHeaderFragment. injectMembers asks httpClientProvider for a
 * value on every call and writes it through the static injectHttpClient, which can also be called
 * on its own.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import com.privetix.framework.beans.net.HttpClient;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the intro clip page with its http client.
 */
public final class MyVideoHeaderFragmentMembersInjector implements MembersInjector<MyVideoHeaderFragment> {
  private final Provider<HttpClient> httpClientProvider;

  public MyVideoHeaderFragmentMembersInjector(
      Provider<HttpClient> httpClientProvider) {
    this.httpClientProvider = httpClientProvider;
  }

  public static MembersInjector<MyVideoHeaderFragment> create(
      Provider<HttpClient> httpClientProvider) {
    return new MyVideoHeaderFragmentMembersInjector(httpClientProvider);
  }

  @Override
  public void injectMembers(MyVideoHeaderFragment instance) {
    // A fresh get per injection, so sharing the client across fragments depends on the provider's
    // scope.
    injectHttpClient(instance, httpClientProvider.get());
  }

  public static void injectHttpClient(MyVideoHeaderFragment instance, HttpClient httpClient) {
    instance.httpClient = httpClient;
  }
}
