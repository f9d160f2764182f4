/*
 * Supplies an ORMLite Dao for TransferVO keyed by Integer. get() asks dbHelperProvider for a
 * DataBaseManager and passes it, with the held DaoModule, to proxyProvideTransferVODao. That
 * method calls provideTransferVODao and refuses a null result. Each call repeats both lookups.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.domain.transfer.TransferVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TransferDaoFactory implements Factory<Dao<TransferVO, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public TransferDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<TransferVO, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<TransferVO, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideTransferVODao(module, dbHelperProvider.get());
  }

  /**
   * Equivalent to the constructor; the provider is stored, not called.
   */
  public static TransferDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new TransferDaoFactory(module, dbHelperProvider);
  }

  /**
   * A null return throws NullPointerException carrying this message, so callers never receive
   * null.
   */
  public static Dao<TransferVO, Integer> proxyProvideTransferVODao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideTransferVODao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
