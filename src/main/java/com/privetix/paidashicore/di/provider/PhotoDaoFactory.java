/*
 * Makes an ORMLite Dao for PhotoItem keyed by Integer available to Dagger.
 * DaoModule.providePhotoDao builds it from a DataBaseManager that dbHelperProvider supplies on
 * each get(). A null Dao is turned into a NullPointerException rather than returned.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.domain.table.PhotoItem;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoDaoFactory implements Factory<Dao<PhotoItem, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public PhotoDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<PhotoItem, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<PhotoItem, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvidePhotoDao(module, dbHelperProvider.get());
  }

  /**
   * Keeps the provider unevaluated, so the database helper is first requested on get().
   */
  public static PhotoDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new PhotoDaoFactory(module, dbHelperProvider);
  }

  /**
   * Static path for callers that already have a DataBaseManager; it still enforces the non-null
   * result.
   */
  public static Dao<PhotoItem, Integer> proxyProvidePhotoDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.providePhotoDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
