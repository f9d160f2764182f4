/*
 * Dagger factory around provideModelLocator. get() goes through provideInstance to the proxy,
 * which calls the module and rejects a null.
 */
package com.privetix.jallevo.di.module;

import com.privetix.jallevo.domain.ModelLocator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ModelLocator from ApplicationModule.provideModelLocator. Each get() asks the module
 * again; caching is the component's.
 */
public final class ModelLocatorFactory implements Factory<ModelLocator> {
  /**
   * The module that constructs each ModelLocator.
   */
  private final ApplicationModule module;

  public ModelLocatorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ModelLocator get() {
    return provideInstance(module);
  }

  public static ModelLocator provideInstance(ApplicationModule module) {
    return proxyProvideModelLocator(module);
  }

  public static ModelLocatorFactory create(ApplicationModule module) {
    return new ModelLocatorFactory(module);
  }

  public static ModelLocator proxyProvideModelLocator(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideModelLocator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
