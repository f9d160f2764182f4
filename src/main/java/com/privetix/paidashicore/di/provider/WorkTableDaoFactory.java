/*
 * Every path to a DAO ends in proxyProvideWorkTableDao: get() and provideInstance first resolve
 * the manager from the provider, while callers that already hold a DataBaseManager can call
 * proxyProvideWorkTableDao directly. The static create and provideInstance let the dependency
 * graph build or use the factory without holding an instance.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.datacenter.table.WorkTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ORMLite Dao for WorkTable with Integer ids. DaoModule builds it from the
 * DataBaseManager that dbHelperProvider yields, and each get() asks both again, caching nothing.
 */
public final class WorkTableDaoFactory implements Factory<Dao<WorkTable, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public WorkTableDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<WorkTable, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<WorkTable, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    // The provider is asked for its manager on every call, before the module is asked for the DAO.
    return proxyProvideWorkTableDao(module, dbHelperProvider.get());
  }

  public static WorkTableDaoFactory create(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    return new WorkTableDaoFactory(module, dbHelperProvider);
  }

  public static Dao<WorkTable, Integer> proxyProvideWorkTableDao(DaoModule instance,
      DataBaseManager dbHelper) {
    // A null from the module throws NullPointerException with this message instead of being handed
    // to the injected field.
    return Preconditions.checkNotNull(instance.provideWorkTableDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
