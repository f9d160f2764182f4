/*
 * Builds a fully wired ExportRepository in two phases. provideInstance first calls the
 * four-argument constructor with the Application, AppExecutors, WorkEditor and WorkObservers. It
 * then sets the materialRepository, pipRepository and audioRepository fields through the static
 * setters of ExportRepositoryMembersInjector. MaterialRepository, PipRepository and
 * AudioRepository are not imported, so they resolve to the types in this repository.work package,
 * not to the repository.MaterialRepository used by the music view models. get() runs both phases
 * on every call.
 */
package com.jallevo.mediaoperation.repository.work;

import android.app.Application;

import com.jallevo.mediaoperation.dagger.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExportRepositoryFactory implements Factory<ExportRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> mediaSettingsProvider;

  private final Provider<WorkEditor> baseRepositoryProvider;

  private final Provider<WorkObservers> workObserversProvider;

  /**
   * These three dependencies reach the repository only after construction, unlike the first four.
   * The ExportRepository constructor therefore cannot rely on this factory having set them.
   */
  private final Provider<MaterialRepository> materialRepositoryProvider;

  private final Provider<PipRepository> pipRepositoryProvider;

  private final Provider<AudioRepository> audioRepositoryProvider;

  public ExportRepositoryFactory(Provider<Application> applicationProvider,
      Provider<AppExecutors> mediaSettingsProvider, Provider<WorkEditor> baseRepositoryProvider,
      Provider<WorkObservers> workObserversProvider,
      Provider<MaterialRepository> materialRepositoryProvider,
      Provider<PipRepository> pipRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.mediaSettingsProvider = mediaSettingsProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.workObserversProvider = workObserversProvider;
    this.materialRepositoryProvider = materialRepositoryProvider;
    this.pipRepositoryProvider = pipRepositoryProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
  }

  @Override
  public ExportRepository get() {
    return provideInstance(applicationProvider, mediaSettingsProvider, baseRepositoryProvider, workObserversProvider, materialRepositoryProvider, pipRepositoryProvider, audioRepositoryProvider);
  }

  public static ExportRepositoryFactory create(Provider<Application> applicationProvider,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<WorkEditor> baseRepositoryProvider,
      Provider<WorkObservers> workObserversProvider,
      Provider<MaterialRepository> materialRepositoryProvider,
      Provider<PipRepository> pipRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider) {
    return new ExportRepositoryFactory(applicationProvider, mediaSettingsProvider, baseRepositoryProvider, workObserversProvider, materialRepositoryProvider, pipRepositoryProvider, audioRepositoryProvider);
  }

  public static ExportRepository provideInstance(Provider<Application> applicationProvider,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<WorkEditor> baseRepositoryProvider,
      Provider<WorkObservers> workObserversProvider,
      Provider<MaterialRepository> materialRepositoryProvider,
      Provider<PipRepository> pipRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider) {
    // The constructor dependencies are resolved left to right before any field provider is
    // touched.
    ExportRepository instance = new ExportRepository(applicationProvider.get(), mediaSettingsProvider.get(), baseRepositoryProvider.get(), workObserversProvider.get());
    // The three fields are set in this order. If a provider throws partway through, the partly
    // injected instance is never returned.
    ExportRepositoryMembersInjector.injectMaterialRepository(instance, materialRepositoryProvider.get());
    ExportRepositoryMembersInjector.injectPipRepository(instance, pipRepositoryProvider.get());
    ExportRepositoryMembersInjector.injectAudioRepository(instance, audioRepositoryProvider.get());
    return instance;
  }

  /**
   * The returned instance does not have its materialRepository, pipRepository or audioRepository
   * fields set by this method. The caller must inject them, for example through
   * ExportRepositoryMembersInjector.injectMembers.
   */
  public static ExportRepository newExportRepository(Application application,
      AppExecutors mediaSettings, WorkEditor baseRepository, WorkObservers workObservers) {
    return new ExportRepository(application, mediaSettings, baseRepository, workObservers);
  }
}
