/*
 * Dagger factory around provideShareConfig. get() goes through provideInstance to the proxy, which
 * calls the module and rejects a null.
 */
package com.privetix.jallevo.di.module;

import com.privetix.system.config.ShareConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShareConfig from ApplicationModule.provideShareConfig. Each get() asks the module
 * again; caching is the component's.
 */
public final class ShareConfigFactory implements Factory<ShareConfig> {
  /**
   * The module that reads the manifest meta-data for each ShareConfig.
   */
  private final ApplicationModule module;

  public ShareConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ShareConfig get() {
    return provideInstance(module);
  }

  public static ShareConfig provideInstance(ApplicationModule module) {
    return proxyProvideShareConfig(module);
  }

  public static ShareConfigFactory create(ApplicationModule module) {
    return new ShareConfigFactory(module);
  }

  public static ShareConfig proxyProvideShareConfig(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideShareConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
