/*
 * Adapts AppModule.provideRootManager into a Factory with no other dependencies. get() runs
 * provideInstance and then the static proxy, which calls the module and null-checks the result.
 * Because the module returns RootManager.getInstance(), RootManager itself decides whether the
 * instance is shared.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.device.manager.RootManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies RootManager from AppModule. Each get() calls the module again, and nothing is cached
 * here.
 */
public final class RootManagerFactory implements Factory<RootManager> {
  private final AppModule module;

  public RootManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RootManager get() {
    return provideInstance(module);
  }

  public static RootManager provideInstance(AppModule module) {
    return proxyProvideRootManager(module);
  }

  public static RootManagerFactory create(AppModule module) {
    return new RootManagerFactory(module);
  }

  public static RootManager proxyProvideRootManager(AppModule instance) {
    // A null from getInstance, passed through the module, surfaces here as a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRootManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
