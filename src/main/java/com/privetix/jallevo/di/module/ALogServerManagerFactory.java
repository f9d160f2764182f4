/*
 * Dagger factory around one @Provides method. get() goes through provideInstance to the proxy,
 * which calls the module and lets no null through.
 */
package com.privetix.jallevo.di.module;

import com.privetix.jallevo.download.StatLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies StatLogger from ApplicationModule.provideALogServerManager. Each get() asks the module
 * again; caching is the component's.
 */
public final class ALogServerManagerFactory implements Factory<StatLogger> {
  /**
   * The module whose provideALogServerManager builds each instance.
   */
  private final ApplicationModule module;

  public ALogServerManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public StatLogger get() {
    return provideInstance(module);
  }

  public static StatLogger provideInstance(ApplicationModule module) {
    return proxyProvideALogServerManager(module);
  }

  public static ALogServerManagerFactory create(ApplicationModule module) {
    return new ALogServerManagerFactory(module);
  }

  public static StatLogger proxyProvideALogServerManager(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message instead of entering the
    // graph.
    return Preconditions.checkNotNull(instance.provideALogServerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
