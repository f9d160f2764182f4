/*
 * Turns ApplicationModule.provideUmengShareManager into a Factory. get() takes a ShareConfig from
 * its provider and hands it to the module, and the module's result comes back unless it is null.
 * No instance is kept between calls.
 */
package com.privetix.jallevo.di.module;

import com.privetix.system.beans.shareManager.UmengShareManager;
import com.privetix.system.config.ShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies UmengShareManager from ApplicationModule.provideUmengShareManager, with what its
 * providers give. Each get() asks the module again; caching is the component's.
 */
public final class UmengShareManagerFactory implements Factory<UmengShareManager> {
  private final ApplicationModule module;

  /**
   * Read once per get(), so each build uses whatever ShareConfig the provider gives at that
   * moment.
   */
  private final Provider<ShareConfig> configProvider;

  public UmengShareManagerFactory(ApplicationModule module, Provider<ShareConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public UmengShareManager get() {
    return provideInstance(module, configProvider);
  }

  public static UmengShareManager provideInstance(ApplicationModule module, Provider<ShareConfig> configProvider) {
    // Resolves the config first, then goes through the proxy, so both this route and a direct
    // proxy call get the same null check.
    return proxyProvideUmengShareManager(module, configProvider.get());
  }

  public static UmengShareManagerFactory create(ApplicationModule module, Provider<ShareConfig> configProvider) {
    return new UmengShareManagerFactory(module, configProvider);
  }

  public static UmengShareManager proxyProvideUmengShareManager(ApplicationModule instance, ShareConfig config) {
    // Throws NullPointerException with this message when the module returns null, because the
    // method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideUmengShareManager(config), "Cannot return null from a non-@Nullable @Provides method");
  }
}
