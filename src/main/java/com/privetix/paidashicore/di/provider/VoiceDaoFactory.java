/*
 * Gives Dagger an ORMLite Dao for VoiceVO rows with Integer keys. Each get() asks dbHelperProvider
 * for a DataBaseManager, hands it to DaoModule.provideVoiceVOTableDao and refuses a null Dao. No
 * state is kept beyond the constructor arguments.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.db.DataBaseManager;
import com.privetix.paidashicore.story.domain.voice.VoiceVO;
import com.j256.ormlite.dao.Dao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VoiceDaoFactory implements Factory<Dao<VoiceVO, Integer>> {
  private final DaoModule module;

  private final Provider<DataBaseManager> dbHelperProvider;

  public VoiceDaoFactory(DaoModule module, Provider<DataBaseManager> dbHelperProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
  }

  /**
   * Goes through the static provideInstance, so every call repeats both lookups.
   */
  @Override
  public Dao<VoiceVO, Integer> get() {
    return provideInstance(module, dbHelperProvider);
  }

  public static Dao<VoiceVO, Integer> provideInstance(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return proxyProvideVoiceVOTableDao(module, dbHelperProvider.get());
  }

  public static VoiceDaoFactory create(DaoModule module,
      Provider<DataBaseManager> dbHelperProvider) {
    return new VoiceDaoFactory(module, dbHelperProvider);
  }

  /**
   * A null return from the module throws NullPointerException carrying this message.
   */
  public static Dao<VoiceVO, Integer> proxyProvideVoiceVOTableDao(DaoModule instance,
      DataBaseManager dbHelper) {
    return Preconditions.checkNotNull(instance.provideVoiceVOTableDao(dbHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
