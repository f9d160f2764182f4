/*
 * Makes an ORMLite Dao for VideoWork, keyed by Integer, available to Dagger. provideInstance takes
 * a DataBaseManager from dbHelperProvider, and proxyProvideVideoWorkDao passes it to the held
 * DaoModule's provideVideoWorkDao and rejects null. Nothing is cached.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.domain.table.VideoWork;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoWorkDaoFactory implements Factory<Dao<VideoWork, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public VideoWorkDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<VideoWork, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<VideoWork, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideVideoWorkDao(module, dbHelperProvider.get());
  }

  /**
   * Captures the arguments only; no DataBaseManager is requested before get().
   */
  public static VideoWorkDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new VideoWorkDaoFactory(module, dbHelperProvider);
  }

  /**
   * Callable with a DataBaseManager already in hand. A null Dao throws NullPointerException with
   * this message.
   */
  public static Dao<VideoWork, Integer> proxyProvideVideoWorkDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideVideoWorkDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
