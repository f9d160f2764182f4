/*
 * Gives Dagger an ORMLite Dao for VideoItem rows keyed by Integer. On each get(), a
 * DataBaseManager from dbHelperProvider goes to DaoModule.provideVideoDao, and the Dao that comes
 * back must be non-null. Nothing is cached.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.domain.table.VideoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoDaoFactory implements Factory<Dao<VideoItem, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public VideoDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Delegates to the static provideInstance, so both paths share one null rule.
   */
  @Override
  public Dao<VideoItem, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<VideoItem, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideVideoDao(module, dbHelperProvider.get());
  }

  public static VideoDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new VideoDaoFactory(module, dbHelperProvider);
  }

  /**
   * For callers already holding a DataBaseManager. A null Dao throws NullPointerException instead
   * of being returned.
   */
  public static Dao<VideoItem, Integer> proxyProvideVideoDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideVideoDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
