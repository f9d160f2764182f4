/*
 * Fills GameCatalogActivity's dataManager field from a Provider. injectMembers calls get() once
 * for each injection, so whether instances share one DataManager depends on the provider's scope.
 * The static injectDataManager lets other code set the field directly.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.jallevo.download.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameCatalogActivityInjector
    implements
    MembersInjector<GameCatalogActivity> {
  private final Provider<DataManager> dataManagerProvider;

  public GameCatalogActivityInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GameCatalogActivity> create(
      Provider<DataManager> dataManagerProvider) {
    return new GameCatalogActivityInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(GameCatalogActivity instance) {
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(GameCatalogActivity instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
