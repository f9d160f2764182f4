/*
 * Supplies Dagger with an ORMLite Dao for PhotoClipVO with Integer ids. get() routes through
 * provideInstance, which takes a DataBaseManager from dbHelperProvider. It then goes through
 * proxyProvidePhotoClipVODao, which asks the held DaoModule for the Dao and rejects null.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.domain.mediaclip.PhotoClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PhotoClipDaoFactory implements Factory<Dao<PhotoClipVO, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public PhotoClipDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * There is no caching: each call asks the provider and the module again, so reuse of one Dao
   * depends on them.
   */
  @Override
  public Dao<PhotoClipVO, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<PhotoClipVO, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvidePhotoClipVODao(module, dbHelperProvider.get());
  }

  public static PhotoClipDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new PhotoClipDaoFactory(module, dbHelperProvider);
  }

  /**
   * A null from providePhotoClipVODao throws NullPointerException with the message shown.
   */
  public static Dao<PhotoClipVO, Integer> proxyProvidePhotoClipVODao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.providePhotoClipVODao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
