/*
 * Dagger factory around provideGameDataManager. get() goes through provideInstance to the proxy,
 * which calls the module and rejects a null.
 */
package com.privetix.jallevo.di.module;

import com.privetix.jallevo.download.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies DataManager from ApplicationModule.provideGameDataManager. Each get() asks the module
 * again; caching is the component's.
 */
public final class GameDataManagerFactory implements Factory<DataManager> {
  /**
   * The module that constructs each DataManager.
   */
  private final ApplicationModule module;

  public GameDataManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DataManager get() {
    return provideInstance(module);
  }

  public static DataManager provideInstance(ApplicationModule module) {
    return proxyProvideGameDataManager(module);
  }

  public static GameDataManagerFactory create(ApplicationModule module) {
    return new GameDataManagerFactory(module);
  }

  public static DataManager proxyProvideGameDataManager(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGameDataManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
