/*
 * Supplies Dagger with an ORMLite Dao for AddOnVOTable keyed by Integer. Each get() asks
 * dbHelperProvider for a DataBaseManager, hands it to the held DaoModule's provideAddOnVOTableDao
 * and rejects a null result. Nothing is cached here.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddOnVODaoFactory implements Factory<Dao<AddOnVOTable, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public AddOnVODaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<AddOnVOTable, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<AddOnVOTable, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideAddOnVOTableDao(module, dbHelperProvider.get());
  }

  public static AddOnVODaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new AddOnVODaoFactory(module, dbHelperProvider);
  }

  /**
   * Takes the DataBaseManager directly, so callers that already hold one skip the provider. A null
   * Dao from the module throws NullPointerException with this message rather than reaching an
   * injection site.
   */
  public static Dao<AddOnVOTable, Integer> proxyProvideAddOnVOTableDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideAddOnVOTableDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
