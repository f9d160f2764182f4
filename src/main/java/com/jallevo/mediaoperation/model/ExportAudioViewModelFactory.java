/*
 * Builds ExportAudioViewModel objects from an Application, an AudioConcatenator and an
 * AppExecutors. The three providers are kept from construction. Each get() call resolves all three
 * through provideInstance and passes them, in that order, to a new view model.
 * newExportAudioViewModel skips the providers for callers with ready values.
 */
package com.jallevo.mediaoperation.model;

import android.app.Application;

import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.repository.work.AudioConcatenator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportAudioViewModelFactory implements Factory<ExportAudioViewModel> {
  private final Provider<Application> application;

  /**
   * Supplies AudioConcatenator, the type that AudioExportRepositoryFactory in the repository.work
   * package builds from an Application and a Box of Work.
   */
  private final Provider<AudioConcatenator> audioExportRepositoryProvider;

  private final Provider<AppExecutors> mediaSettingsProvider;

  public ExportAudioViewModelFactory(Provider<Application> application,
      Provider<AudioConcatenator> audioExportRepositoryProvider,
      Provider<AppExecutors> mediaSettingsProvider) {
    this.application = application;
    this.audioExportRepositoryProvider = audioExportRepositoryProvider;
    this.mediaSettingsProvider = mediaSettingsProvider;
  }

  @Override
  public ExportAudioViewModel get() {
    return provideInstance(application, audioExportRepositoryProvider, mediaSettingsProvider);
  }

  public static ExportAudioViewModelFactory create(Provider<Application> application,
      Provider<AudioConcatenator> audioExportRepositoryProvider,
      Provider<AppExecutors> mediaSettingsProvider) {
    return new ExportAudioViewModelFactory(application, audioExportRepositoryProvider, mediaSettingsProvider);
  }

  /**
   * The providers are resolved on every call, so whether two view models share one
   * AudioConcatenator depends only on what the provider returns.
   */
  public static ExportAudioViewModel provideInstance(Provider<Application> application,
      Provider<AudioConcatenator> audioExportRepositoryProvider,
      Provider<AppExecutors> mediaSettingsProvider) {
    return new ExportAudioViewModel(application.get(), audioExportRepositoryProvider.get(), mediaSettingsProvider.get());
  }

  public static ExportAudioViewModel newExportAudioViewModel(Application application,
      AudioConcatenator audioExportRepository, AppExecutors mediaSettings) {
    return new ExportAudioViewModel(application, audioExportRepository, mediaSettings);
  }
}
