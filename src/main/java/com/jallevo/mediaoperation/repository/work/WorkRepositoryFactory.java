/*
 * Builds WorkRepository from six dependencies: the same-package MaterialRepository, PipRepository
 * and AudioRepository, plus a WorkEditor, an AppExecutors and a WorkObservers. Unlike
 * ExportRepository, all six go through the constructor, so a WorkRepository is complete when
 * provideInstance returns. The stored providers are resolved in declaration order on every get()
 * call.
 */
package com.jallevo.mediaoperation.repository.work;

import com.jallevo.mediaoperation.dagger.AppExecutors;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WorkRepositoryFactory implements Factory<WorkRepository> {
  private final Provider<MaterialRepository> materialRepositoryProvider;

  private final Provider<PipRepository> pipRepositoryProvider;

  /**
   * AudioRepository is itself built from a WorkEditor and a WorkObservers. This repository can
   * therefore hold those two both directly and through the audio repository; whether they are the
   * same objects depends on what the providers return.
   */
  private final Provider<AudioRepository> audioRepositoryProvider;

  private final Provider<WorkEditor> baseRepositoryProvider;

  private final Provider<AppExecutors> mediaSettingsProvider;

  private final Provider<WorkObservers> workObserversProvider;

  public WorkRepositoryFactory(Provider<MaterialRepository> materialRepositoryProvider,
      Provider<PipRepository> pipRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<WorkEditor> baseRepositoryProvider,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<WorkObservers> workObserversProvider) {
    this.materialRepositoryProvider = materialRepositoryProvider;
    this.pipRepositoryProvider = pipRepositoryProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.mediaSettingsProvider = mediaSettingsProvider;
    this.workObserversProvider = workObserversProvider;
  }

  @Override
  public WorkRepository get() {
    return provideInstance(materialRepositoryProvider, pipRepositoryProvider, audioRepositoryProvider, baseRepositoryProvider, mediaSettingsProvider, workObserversProvider);
  }

  public static WorkRepositoryFactory create(
      Provider<MaterialRepository> materialRepositoryProvider,
      Provider<PipRepository> pipRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<WorkEditor> baseRepositoryProvider,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<WorkObservers> workObserversProvider) {
    return new WorkRepositoryFactory(materialRepositoryProvider, pipRepositoryProvider, audioRepositoryProvider, baseRepositoryProvider, mediaSettingsProvider, workObserversProvider);
  }

  /**
   * MaterialRepository here is the repository.work type because it is not imported. It is distinct
   * from the repository.MaterialRepository used by the music view models.
   */
  public static WorkRepository provideInstance(
      Provider<MaterialRepository> materialRepositoryProvider,
      Provider<PipRepository> pipRepositoryProvider,
      Provider<AudioRepository> audioRepositoryProvider,
      Provider<WorkEditor> baseRepositoryProvider,
      Provider<AppExecutors> mediaSettingsProvider,
      Provider<WorkObservers> workObserversProvider) {
    return new WorkRepository(materialRepositoryProvider.get(), pipRepositoryProvider.get(), audioRepositoryProvider.get(), baseRepositoryProvider.get(), mediaSettingsProvider.get(), workObserversProvider.get());
  }

  /**
   * Direct construction for callers that hold all six values. The argument order must match the
   * constructor: the repositories first and WorkObservers last.
   */
  public static WorkRepository newWorkRepository(MaterialRepository materialRepository,
      PipRepository pipRepository, AudioRepository audioRepository, WorkEditor baseRepository,
      AppExecutors mediaSettings, WorkObservers workObservers) {
    return new WorkRepository(materialRepository, pipRepository, audioRepository, baseRepository, mediaSettings, workObservers);
  }
}
