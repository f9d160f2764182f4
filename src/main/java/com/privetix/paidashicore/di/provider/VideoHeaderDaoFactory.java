/*
 * Provides Dagger with an ORMLite Dao for VideoHeaderVO with Integer keys. get() routes through
 * provideInstance, which asks dbHelperProvider for a DataBaseManager. It then goes through
 * proxyProvideVideoHeaderVODao, which calls DaoModule.provideVideoHeaderVODao and refuses null.
 * Nothing is kept between calls.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.domain.videoheader.VideoHeaderVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoHeaderDaoFactory implements Factory<Dao<VideoHeaderVO, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public VideoHeaderDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<VideoHeaderVO, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<VideoHeaderVO, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideVideoHeaderVODao(module, dbHelperProvider.get());
  }

  /**
   * Stores the module and provider unevaluated; the first DataBaseManager request happens in
   * get().
   */
  public static VideoHeaderDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new VideoHeaderDaoFactory(module, dbHelperProvider);
  }

  /**
   * A null Dao from the module throws NullPointerException with this message.
   */
  public static Dao<VideoHeaderVO, Integer> proxyProvideVideoHeaderVODao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideVideoHeaderVODao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
