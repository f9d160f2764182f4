/*
 * Fills ModelLocator's four @Inject fields from four providers. injectMembers takes one value from
 * each provider and writes it through the matching static setter. The setters assign
 * ModelLocator's package-private fields directly, so they work only inside this package, and each
 * can also be called alone to set a single field.
 */
package com.privetix.jallevo.domain;

import android.content.Context;

import com.privetix.common.beans.download.Download;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ModelLocator's package context, HTTP client, request parameters and download queue.
 */
public final class ModelLocatorMembersInjector implements MembersInjector<ModelLocator> {
  private final Provider<Context> packagecontextProvider;

  private final Provider<HttpRequestClient> httpClientProvider;

  private final Provider<RequestParamsFactory> requestParamsFactoryProvider;

  private final Provider<Download> downloadProvider;

  public ModelLocatorMembersInjector(Provider<Context> packagecontextProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<Download> downloadProvider) {
    this.packagecontextProvider = packagecontextProvider;
    this.httpClientProvider = httpClientProvider;
    this.requestParamsFactoryProvider = requestParamsFactoryProvider;
    this.downloadProvider = downloadProvider;
  }

  /**
   * Does the same as the constructor, but returns the injector typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<ModelLocator> create(Provider<Context> packagecontextProvider,
      Provider<HttpRequestClient> httpClientProvider,
      Provider<RequestParamsFactory> requestParamsFactoryProvider, Provider<Download> downloadProvider) {
    return new ModelLocatorMembersInjector(packagecontextProvider, httpClientProvider, requestParamsFactoryProvider, downloadProvider);
  }

  @Override
  public void injectMembers(ModelLocator instance) {
    // Each provider is asked exactly once per call, in field declaration order: package context,
    // HTTP client, request parameters, download queue.
    injectPackagecontext(instance, packagecontextProvider.get());
    injectHttpClient(instance, httpClientProvider.get());
    injectRequestParamsFactory(instance, requestParamsFactoryProvider.get());
    injectDownload(instance, downloadProvider.get());
  }

  /**
   * Stores the value as given, null included, and touches no other field.
   */
  public static void injectPackagecontext(ModelLocator instance, Context packagecontext) {
    instance.packagecontext = packagecontext;
  }

  public static void injectHttpClient(ModelLocator instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(ModelLocator instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectDownload(ModelLocator instance, Download download) {
    instance.download = download;
  }
}
