/*
 * Creates SubtitleRepository instances for Dagger from providers of the editor, the Application
 * and the work observers. Each get resolves the providers anew, while newSubtitleRepository builds
 * one from ready instances.
 */
package com.jallevo.mediaoperation.repository.work;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SubtitleRepository over the activity's WorkEditor and WorkObservers.
 */
public final class SubtitleRepositoryFactory implements Factory<SubtitleRepository> {
  private final Provider<WorkEditor> baseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<WorkObservers> workObserversProvider;

  /**
   * Providers are held unresolved until get is called.
   */
  public SubtitleRepositoryFactory(Provider<WorkEditor> baseRepositoryProvider, Provider<Application> applicationProvider, Provider<WorkObservers> workObserversProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.applicationProvider = applicationProvider;
    this.workObserversProvider = workObserversProvider;
  }

  @Override
  public SubtitleRepository get() {
    // Delegates to provideInstance, so each get makes a new repository.
    return provideInstance(baseRepositoryProvider, applicationProvider, workObserversProvider);
  }

  public static SubtitleRepositoryFactory create(Provider<WorkEditor> baseRepositoryProvider, Provider<Application> applicationProvider, Provider<WorkObservers> workObserversProvider) {
    return new SubtitleRepositoryFactory(baseRepositoryProvider, applicationProvider, workObserversProvider);
  }

  public static SubtitleRepository provideInstance(Provider<WorkEditor> baseRepositoryProvider, Provider<Application> applicationProvider, Provider<WorkObservers> workObserversProvider) {
    // Providers are read in the order the SubtitleRepository constructor takes them: editor,
    // application, then observers.
    return new SubtitleRepository(baseRepositoryProvider.get(), applicationProvider.get(), workObserversProvider.get());
  }

  /**
   * Serves callers that already hold the editor, application and observers and need no providers.
   */
  public static SubtitleRepository newSubtitleRepository(WorkEditor baseRepository, Application application, WorkObservers workObservers) {
    return new SubtitleRepository(baseRepository, application, workObservers);
  }
}
