/*
 * Produces SoundEffectItemViewModel instances. Each get() call passes the four stored providers to
 * provideInstance. That method resolves the Application, the AppExecutors, the MaterialBean box
 * and the material repository in that order, then constructs a new view model from them. No
 * instance is kept between calls, so whether view models share a box or repository is decided by
 * the providers themselves.
 */
package com.jallevo.mediaoperation.model;

import android.app.Application;

import com.jallevo.mediaoperation.bean.http.material.MaterialBean;
import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.repository.MaterialRepository;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

/**
 * Dagger factory for SoundEffectItemViewModel. It has the same four dependencies, in the same
 * order, as SearchMusicViewModelFactory. MaterialRepository here is the online material store.
 */
public final class SoundEffectItemViewModelFactory implements Factory<SoundEffectItemViewModel> {
  private final Provider<Application> application;

  private final Provider<AppExecutors> mediaSettingsProvider;

  /**
   * Provider of the ObjectBox box for MaterialBean. The view model receives the box itself rather
   * than the provider, so the provider is resolved once per view model.
   */
  private final Provider<Box<MaterialBean>> materialBeanBoxProvider;

  private final Provider<MaterialRepository> musicRepositoryProvider;

  public SoundEffectItemViewModelFactory(Provider<Application> application,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<Box<MaterialBean>> materialBeanBoxProvider,
      Provider<MaterialRepository> musicRepositoryProvider) {
    this.application = application;
    this.mediaSettingsProvider = mediaSettingsProvider;
    this.materialBeanBoxProvider = materialBeanBoxProvider;
    this.musicRepositoryProvider = musicRepositoryProvider;
  }

  @Override
  public SoundEffectItemViewModel get() {
    return provideInstance(application, mediaSettingsProvider, materialBeanBoxProvider, musicRepositoryProvider);
  }

  /**
   * Equivalent to calling the constructor; the returned factory keeps all four providers for later
   * get() calls.
   */
  public static SoundEffectItemViewModelFactory create(Provider<Application> application,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<Box<MaterialBean>> materialBeanBoxProvider,
      Provider<MaterialRepository> musicRepositoryProvider) {
    return new SoundEffectItemViewModelFactory(application, mediaSettingsProvider, materialBeanBoxProvider, musicRepositoryProvider);
  }

  public static SoundEffectItemViewModel provideInstance(Provider<Application> application,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<Box<MaterialBean>> materialBeanBoxProvider,
      Provider<MaterialRepository> musicRepositoryProvider) {
    return new SoundEffectItemViewModel(application.get(), mediaSettingsProvider.get(), materialBeanBoxProvider.get(), musicRepositoryProvider.get());
  }

  /**
   * Constructs the view model directly from resolved values, for callers outside the provider
   * graph.
   */
  public static SoundEffectItemViewModel newSoundEffectItemViewModel(Application application,
      AppExecutors mediaSettings, Box<MaterialBean> materialBeanBox,
      MaterialRepository musicRepository) {
    return new SoundEffectItemViewModel(application, mediaSettings, materialBeanBox, musicRepository);
  }
}
