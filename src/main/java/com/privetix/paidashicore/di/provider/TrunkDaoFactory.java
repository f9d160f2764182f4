/*
 * Hands Dagger an ORMLite Dao for TrunkVO rows with Integer keys. DaoModule.provideTrunkVODao
 * builds it from the DataBaseManager that dbHelperProvider returns on each get(). No result is
 * stored here.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.domain.base.TrunkVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrunkDaoFactory implements Factory<Dao<TrunkVO, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public TrunkDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Every call asks the provider and the module afresh, so sharing one Dao depends on them.
   */
  @Override
  public Dao<TrunkVO, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<TrunkVO, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideTrunkVODao(module, dbHelperProvider.get());
  }

  public static TrunkDaoFactory create(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    return new TrunkDaoFactory(module, dbHelperProvider);
  }

  /**
   * Callable directly with a DataBaseManager. A null from the module becomes a
   * NullPointerException with this message.
   */
  public static Dao<TrunkVO, Integer> proxyProvideTrunkVODao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideTrunkVODao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
