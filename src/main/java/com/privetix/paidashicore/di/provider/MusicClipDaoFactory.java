/*
 * Provides an ORMLite Dao for MusicClipVO keyed by Integer. On each get(), a DataBaseManager is
 * pulled from dbHelperProvider and given to DaoModule.provideMusicClipVODap, and the result must
 * be non-null. Nothing is kept between calls.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.domain.mediaclip.MusicClipVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicClipDaoFactory implements Factory<Dao<MusicClipVO, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public MusicClipDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Every call repeats the provider lookup and the module call, so any reuse of one Dao is up to
   * those two.
   */
  @Override
  public Dao<MusicClipVO, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<MusicClipVO, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideMusicClipVODap(module, dbHelperProvider.get());
  }

  public static MusicClipDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new MusicClipDaoFactory(module, dbHelperProvider);
  }

  /**
   * A null return from the module throws NullPointerException carrying this message instead of
   * being handed to the caller.
   */
  public static Dao<MusicClipVO, Integer> proxyProvideMusicClipVODap(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideMusicClipVODap(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
