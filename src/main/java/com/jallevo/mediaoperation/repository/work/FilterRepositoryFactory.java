/*
 * Builds MaterialEffectUpdater objects from a WorkEditor and the Application. The baseRepository
 * names refer to the WorkEditor, while the factory name and newFilterRepository refer to
 * MaterialEffectUpdater. get() resolves both providers via provideInstance and constructs a new
 * updater on each call.
 */
package com.jallevo.mediaoperation.repository.work;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterRepositoryFactory implements Factory<MaterialEffectUpdater> {
  private final Provider<WorkEditor> baseRepositoryProvider;

  private final Provider<Application> applicationProvider;

  public FilterRepositoryFactory(Provider<WorkEditor> baseRepositoryProvider,
      Provider<Application> applicationProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MaterialEffectUpdater get() {
    return provideInstance(baseRepositoryProvider, applicationProvider);
  }

  public static FilterRepositoryFactory create(Provider<WorkEditor> baseRepositoryProvider,
      Provider<Application> applicationProvider) {
    return new FilterRepositoryFactory(baseRepositoryProvider, applicationProvider);
  }

  /**
   * The WorkEditor is resolved before the Application, matching the constructor's parameter order.
   * This is the reverse of the view model factories, which take the Application first.
   */
  public static MaterialEffectUpdater provideInstance(
      Provider<WorkEditor> baseRepositoryProvider, Provider<Application> applicationProvider) {
    return new MaterialEffectUpdater(baseRepositoryProvider.get(), applicationProvider.get());
  }

  public static MaterialEffectUpdater newFilterRepository(WorkEditor baseRepository,
      Application application) {
    return new MaterialEffectUpdater(baseRepository, application);
  }
}
