/*
 * Supplies Dagger with an ORMLite Dao for VideoTrunk keyed by Integer. Each get() fetches a
 * DataBaseManager from dbHelperProvider and passes it to DaoModule.provideVideoTrunkDao, failing
 * on a null result. No Dao is stored here.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.domain.table.VideoTrunk;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoTrunkDaoFactory implements Factory<Dao<VideoTrunk, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public VideoTrunkDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Repeats the provider lookup and the module call every time, so reuse of one Dao is up to them.
   */
  @Override
  public Dao<VideoTrunk, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<VideoTrunk, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideVideoTrunkDao(module, dbHelperProvider.get());
  }

  public static VideoTrunkDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new VideoTrunkDaoFactory(module, dbHelperProvider);
  }

  /**
   * A null from provideVideoTrunkDao throws NullPointerException rather than reaching the caller.
   */
  public static Dao<VideoTrunk, Integer> proxyProvideVideoTrunkDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideVideoTrunkDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
