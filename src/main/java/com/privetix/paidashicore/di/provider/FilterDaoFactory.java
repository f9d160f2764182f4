/*
 * Hands Dagger an ORMLite Dao for FilterVO with Integer ids. get() defers to provideInstance,
 * which asks dbHelperProvider for a DataBaseManager and passes it to DaoModule.provideFilterDao; a
 * null Dao is refused.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.domain.filter.FilterVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterDaoFactory implements Factory<Dao<FilterVO, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public FilterDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<FilterVO, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<FilterVO, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideFilterDao(module, dbHelperProvider.get());
  }

  /**
   * Only stores the module and provider, so no DataBaseManager is requested until the first get().
   */
  public static FilterDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new FilterDaoFactory(module, dbHelperProvider);
  }

  /**
   * Checks the module's result, so a null Dao fails here with a NullPointerException carrying this
   * message.
   */
  public static Dao<FilterVO, Integer> proxyProvideFilterDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideFilterDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
