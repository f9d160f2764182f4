/*
 * Dagger factory around provideSoundManager. get() goes through provideInstance to the proxy,
 * which calls the module and rejects a null.
 */
package com.privetix.jallevo.di.module;

import com.privetix.jallevo.service.sound.SoundManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SoundManager from ApplicationModule.provideSoundManager. Each get() asks the module
 * again; caching is the component's.
 */
public final class SoundManagerFactory implements Factory<SoundManager> {
  /**
   * The module that constructs each SoundManager.
   */
  private final ApplicationModule module;

  public SoundManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SoundManager get() {
    return provideInstance(module);
  }

  public static SoundManager provideInstance(ApplicationModule module) {
    return proxyProvideSoundManager(module);
  }

  public static SoundManagerFactory create(ApplicationModule module) {
    return new SoundManagerFactory(module);
  }

  public static SoundManager proxyProvideSoundManager(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSoundManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
