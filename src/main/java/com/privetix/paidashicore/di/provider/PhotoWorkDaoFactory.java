/*
 * Provides Dagger with an ORMLite Dao for PhotoWork, keyed by Integer. Each get() asks
 * dbHelperProvider for a DataBaseManager, hands it to DaoModule.providePhotoWorkDao and fails on
 * null. Nothing is cached in this class.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoWorkDaoFactory implements Factory<Dao<PhotoWork, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public PhotoWorkDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Goes through the static provideInstance so the instance path and the static path behave the
   * same, repeating both lookups on every call.
   */
  @Override
  public Dao<PhotoWork, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<PhotoWork, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvidePhotoWorkDao(module, dbHelperProvider.get());
  }

  public static PhotoWorkDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new PhotoWorkDaoFactory(module, dbHelperProvider);
  }

  /**
   * A null Dao from the module throws NullPointerException with this message.
   */
  public static Dao<PhotoWork, Integer> proxyProvidePhotoWorkDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.providePhotoWorkDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
