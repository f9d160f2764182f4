/*
 * Adapts DaoModule.proviceDatabaseManager into a Factory so the graph can hand out
 * DataBaseManager. get() goes through the static provideInstance, which fetches a DatabaseService,
 * and then through proxyProviceDatabaseManager, which calls the module and null-checks the result.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.database.DatabaseService;
import com.privetix.paidashicore.bean.db.DataBaseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DataBaseManager from DaoModule over the DatabaseService that dbOpenHelperProvider
 * yields. Each get() asks both again, and nothing is cached here.
 */
public final class DatabaseModule implements Factory<DataBaseManager> {
  private final DaoModule module;

  private final Provider<DatabaseService> dbOpenHelperProvider;

  public DatabaseModule(DaoModule module, Provider<DatabaseService> dbOpenHelperProvider) {
    this.module = module;
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public DataBaseManager get() {
    return provideInstance(module, dbOpenHelperProvider);
  }

  public static DataBaseManager provideInstance(DaoModule module,
      Provider<DatabaseService> dbOpenHelperProvider) {
    // The DatabaseService is fetched before the module runs, so a failure in building it surfaces
    // here, before any DataBaseManager exists.
    return proxyProviceDatabaseManager(module, dbOpenHelperProvider.get());
  }

  public static DatabaseModule create(DaoModule module,
      Provider<DatabaseService> dbOpenHelperProvider) {
    return new DatabaseModule(module, dbOpenHelperProvider);
  }

  public static DataBaseManager proxyProviceDatabaseManager(DaoModule instance,
      DatabaseService databaseService) {
    // A null from the module becomes a NullPointerException with this message, instead of a null
    // manager reaching the Dao bindings.
    return Preconditions.checkNotNull(instance.proviceDatabaseManager(databaseService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
