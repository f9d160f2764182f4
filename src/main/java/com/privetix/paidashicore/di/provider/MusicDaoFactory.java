/*
 * Gives Dagger an ORMLite Dao for MusicVO rows with Integer keys. provideInstance fetches a
 * DataBaseManager from dbHelperProvider, and proxyProvideMusicVOTableDao passes it to
 * DaoModule.provideMusicVOTableDao and refuses null. No state is held apart from the two
 * constructor arguments.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.domain.music.MusicVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicDaoFactory implements Factory<Dao<MusicVO, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public MusicDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<MusicVO, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<MusicVO, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideMusicVOTableDao(module, dbHelperProvider.get());
  }

  /**
   * Stores the arguments only; nothing is fetched until get().
   */
  public static MusicDaoFactory create(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    return new MusicDaoFactory(module, dbHelperProvider);
  }

  /**
   * Usable directly with a DataBaseManager already in hand. A null Dao raises NullPointerException
   * instead of being injected.
   */
  public static Dao<MusicVO, Integer> proxyProvideMusicVOTableDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideMusicVOTableDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
