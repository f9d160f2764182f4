/*
 * Fills the five injected fields of a RecommendedVideoFragment. The constructor only keeps the
 * providers, and injectMembers fetches one value from each and writes it through a matching static
 * setter. create wraps the constructor, and callers can use the setters alone to set one field.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.content.Context;
import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.framework.beans.net.HttpClient;
import com.privetix.framework.beans.net.impl.RequestFactory;
import com.privetix.protocol.jallevo.cache.CacheStore;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the recommended videos page with its http client, package context, dialog host, request factory and cache.
 */
public final class RecommendedVideoFragmentMembersInjector implements MembersInjector<RecommendedVideoFragment> {
  /**
   * Feeds the fragment's httpClient field.
   */
  private final Provider<HttpClient> httpClientProvider;
  /**
   * Feeds the fragment's context field.
   */
  private final Provider<Context> contextProvider;
  /**
   * Supplies a DialogHost, which is stored in the fragment's dialogContext field.
   */
  private final Provider<DialogHost> dialogContextProvider;
  /**
   * Feeds the fragment's requestFactory field.
   */
  private final Provider<RequestFactory> requestFactoryProvider;
  /**
   * Feeds the fragment's cacheStore field.
   */
  private final Provider<CacheStore> cacheStoreProvider;

  /**
   * Nothing is fetched here; values are pulled only when injectMembers runs.
   */
  public RecommendedVideoFragmentMembersInjector(
      Provider<HttpClient> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<DialogHost> dialogContextProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<CacheStore> cacheStoreProvider) {
    this.httpClientProvider = httpClientProvider;
    this.contextProvider = contextProvider;
    this.dialogContextProvider = dialogContextProvider;
    this.requestFactoryProvider = requestFactoryProvider;
    this.cacheStoreProvider = cacheStoreProvider;
  }

  public static MembersInjector<RecommendedVideoFragment> create(
      Provider<HttpClient> httpClientProvider,
      Provider<Context> contextProvider,
      Provider<DialogHost> dialogContextProvider,
      Provider<RequestFactory> requestFactoryProvider,
      Provider<CacheStore> cacheStoreProvider) {
    return new RecommendedVideoFragmentMembersInjector(httpClientProvider, contextProvider, dialogContextProvider, requestFactoryProvider, cacheStoreProvider);
  }

  /**
   * Fields are set in the constructor's argument order, each from a new get on its provider, and
   * none is checked for null here.
   */
  @Override
  public void injectMembers(RecommendedVideoFragment instance) {
    injectHttpClient(instance, httpClientProvider.get());
    injectContext(instance, contextProvider.get());
    injectDialogContext(instance, dialogContextProvider.get());
    injectRequestFactory(instance, requestFactoryProvider.get());
    injectCacheStore(instance, cacheStoreProvider.get());
  }

  public static void injectHttpClient(RecommendedVideoFragment instance, HttpClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectContext(RecommendedVideoFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectDialogContext(RecommendedVideoFragment instance, DialogHost dialogContext) {
    instance.dialogContext = dialogContext;
  }

  public static void injectRequestFactory(RecommendedVideoFragment instance, RequestFactory requestFactory) {
    instance.requestFactory = requestFactory;
  }

  public static void injectCacheStore(RecommendedVideoFragment instance, CacheStore cacheStore) {
    instance.cacheStore = cacheStore;
  }
}
