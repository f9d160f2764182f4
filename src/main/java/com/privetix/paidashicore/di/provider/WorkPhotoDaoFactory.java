/*
 * Supplies an ORMLite Dao for WorkPhotoTable keyed by Integer. get() routes through
 * provideInstance, which pulls a DataBaseManager from dbHelperProvider. It then goes through
 * proxyProvideWorkPhotoTableDao, which asks the held DaoModule for the Dao and rejects null. Each
 * call repeats both steps.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.domain.table.WorkPhotoTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WorkPhotoDaoFactory implements Factory<Dao<WorkPhotoTable, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public WorkPhotoDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<WorkPhotoTable, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<WorkPhotoTable, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideWorkPhotoTableDao(module, dbHelperProvider.get());
  }

  /**
   * Stores the module and provider without calling them.
   */
  public static WorkPhotoDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new WorkPhotoDaoFactory(module, dbHelperProvider);
  }

  /**
   * A null from provideWorkPhotoTableDao throws NullPointerException with the message below.
   */
  public static Dao<WorkPhotoTable, Integer> proxyProvideWorkPhotoTableDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideWorkPhotoTableDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
