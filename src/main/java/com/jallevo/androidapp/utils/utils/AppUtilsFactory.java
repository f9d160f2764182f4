/*
 * Builds DiskCacheManager objects for a Dagger graph from the Application that appProvider
 * supplies; get() and provideInstance read the provider, while newDiskCacheManager takes an
 * Application the caller already holds.
 */
package com.jallevo.androidapp.utils.utils;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for DiskCacheManager. It holds no instance, so each get() builds a new manager.
 */
public final class AppUtilsFactory implements Factory<DiskCacheManager> {
  private final Provider<Application> appProvider;

  public AppUtilsFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DiskCacheManager get() {
    return provideInstance(appProvider);
  }

  public static AppUtilsFactory create(Provider<Application> appProvider) {
    return new AppUtilsFactory(appProvider);
  }

  public static DiskCacheManager provideInstance(Provider<Application> appProvider) {
    // The provider is read on each call, not once when the factory is built.
    return new DiskCacheManager(appProvider.get());
  }

  public static DiskCacheManager newDiskCacheManager(Application app) {
    return new DiskCacheManager(app);
  }
}
