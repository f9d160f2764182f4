/*
 * Supplies an ORMLite Dao for VideoClipVO with Integer ids. provideInstance takes a
 * DataBaseManager from dbHelperProvider, and proxyProvideVideoClipVODao passes it to the held
 * DaoModule's provideVideoClipVODao and rejects null. No state besides the module and provider is
 * kept.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.domain.mediaclip.VideoClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoClipDaoFactory implements Factory<Dao<VideoClipVO, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public VideoClipDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public Dao<VideoClipVO, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<VideoClipVO, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideVideoClipVODao(module, dbHelperProvider.get());
  }

  /**
   * Only captures the arguments; the database helper is not requested until get() runs.
   */
  public static VideoClipDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new VideoClipDaoFactory(module, dbHelperProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static Dao<VideoClipVO, Integer> proxyProvideVideoClipVODao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideVideoClipVODao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
