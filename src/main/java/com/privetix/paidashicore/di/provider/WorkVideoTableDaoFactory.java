/*
 * Builds the WorkVideoTable Dao for injection. get() and provideInstance resolve a DataBaseManager
 * from the provider, then hand it to DaoModule through proxyProvideWorkVideoTableDao, the one
 * place that calls the module.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.domain.table.WorkVideoTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ORMLite Dao for WorkVideoTable with Integer ids. DaoModule builds it from the
 * DataBaseManager that dbHelperProvider yields, and each get() asks both again, caching nothing.
 */
public final class WorkVideoTableDaoFactory implements Factory<Dao<WorkVideoTable, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public WorkVideoTableDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<WorkVideoTable, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<WorkVideoTable, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    // Static, so the Dao can be built from a module and a provider without creating a factory
    // instance first.
    return proxyProvideWorkVideoTableDao(module, dbHelperProvider.get());
  }

  public static WorkVideoTableDaoFactory create(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    return new WorkVideoTableDaoFactory(module, dbHelperProvider);
  }

  public static Dao<WorkVideoTable, Integer> proxyProvideWorkVideoTableDao(DaoModule instance,
      DataBaseManager dbHelper) {
    // If the module returns null, Preconditions throws NullPointerException with this message, so
    // get() never hands callers a null Dao.
    return Preconditions.checkNotNull(instance.provideWorkVideoTableDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
