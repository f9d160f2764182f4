/*
 * Dagger factory around provideRootCheckManager. get() goes through provideInstance to the proxy,
 * which calls the module and rejects a null.
 */
package com.privetix.jallevo.di.module;

import com.privetix.jallevo.download.SelfRootManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SelfRootManager from ApplicationModule.provideRootCheckManager. Each get() asks the
 * module again; caching is the component's.
 */
public final class RootCheckManagerFactory implements Factory<SelfRootManager> {
  /**
   * The module that constructs each SelfRootManager.
   */
  private final ApplicationModule module;

  public RootCheckManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SelfRootManager get() {
    return provideInstance(module);
  }

  public static SelfRootManager provideInstance(ApplicationModule module) {
    return proxyProvideRootCheckManager(module);
  }

  public static RootCheckManagerFactory create(ApplicationModule module) {
    return new RootCheckManagerFactory(module);
  }

  public static SelfRootManager proxyProvideRootCheckManager(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching a
    // caller.
    return Preconditions.checkNotNull(instance.provideRootCheckManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
