/*
 * Builds SoundViewModel objects from an Application and an AppExecutors. get() passes the two
 * stored providers to provideInstance, which resolves them and constructs a new view model on each
 * call. newSoundViewModel does the same from values already in hand. Unlike the material factories
 * in this package, it needs no ObjectBox box.
 */
package com.jallevo.mediaoperation.model;

import android.app.Application;

import com.jallevo.mediaoperation.dagger.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoundViewModelFactory implements Factory<SoundViewModel> {
  private final Provider<Application> application;

  private final Provider<AppExecutors> mediaSettingsProvider;

  public SoundViewModelFactory(Provider<Application> application,
      Provider<AppExecutors> mediaSettingsProvider) {
    this.application = application;
    this.mediaSettingsProvider = mediaSettingsProvider;
  }

  @Override
  public SoundViewModel get() {
    return provideInstance(application, mediaSettingsProvider);
  }

  public static SoundViewModelFactory create(Provider<Application> application,
      Provider<AppExecutors> mediaSettingsProvider) {
    return new SoundViewModelFactory(application, mediaSettingsProvider);
  }

  /**
   * The Application is resolved first and the executors second, by Java's left-to-right argument
   * order.
   */
  public static SoundViewModel provideInstance(Provider<Application> application,
      Provider<AppExecutors> mediaSettingsProvider) {
    return new SoundViewModel(application.get(), mediaSettingsProvider.get());
  }

  public static SoundViewModel newSoundViewModel(Application application,
      AppExecutors mediaSettings) {
    return new SoundViewModel(application, mediaSettings);
  }
}
