/*
 * Builds WorkEditor objects. The AudioRepository, MaterialEffectUpdater, TransitionEditor,
 * ExportRepository and WorkRepository factories in this package all take this type through a
 * parameter named baseRepository. Its four inputs are a Box of Work entities, a WorkObservers, the
 * Application and an AppExecutors. get() passes the stored providers to provideInstance, which
 * resolves them in that order and constructs a new WorkEditor on each call.
 */
package com.jallevo.mediaoperation.repository.work;

import android.app.Application;

import com.jallevo.mediaoperation.dagger.AppExecutors;
import com.jallevo.mediaoperation.db.Work;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

/**
 * The parameter order differs from most factories here: the box comes first and the Application
 * third, matching the WorkEditor constructor.
 */
public final class BaseRepositoryFactory implements Factory<WorkEditor> {
  private final Provider<Box<Work>> workBoxProvider;

  private final Provider<WorkObservers> workObserversProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppExecutors> mediaSettingsProvider;

  public BaseRepositoryFactory(Provider<Box<Work>> workBoxProvider,
      Provider<WorkObservers> workObserversProvider, Provider<Application> applicationProvider,
      Provider<AppExecutors> mediaSettingsProvider) {
    this.workBoxProvider = workBoxProvider;
    this.workObserversProvider = workObserversProvider;
    this.applicationProvider = applicationProvider;
    this.mediaSettingsProvider = mediaSettingsProvider;
  }

  @Override
  public WorkEditor get() {
    return provideInstance(workBoxProvider, workObserversProvider, applicationProvider, mediaSettingsProvider);
  }

  public static BaseRepositoryFactory create(Provider<Box<Work>> workBoxProvider,
      Provider<WorkObservers> workObserversProvider, Provider<Application> applicationProvider,
      Provider<AppExecutors> mediaSettingsProvider) {
    return new BaseRepositoryFactory(workBoxProvider, workObserversProvider, applicationProvider, mediaSettingsProvider);
  }

  public static WorkEditor provideInstance(Provider<Box<Work>> workBoxProvider,
      Provider<WorkObservers> workObserversProvider, Provider<Application> applicationProvider,
      Provider<AppExecutors> mediaSettingsProvider) {
    return new WorkEditor(workBoxProvider.get(), workObserversProvider.get(), applicationProvider.get(), mediaSettingsProvider.get());
  }

  /**
   * Direct construction for callers that hold all four values. The argument order must follow this
   * constructor, not the order used by other factories.
   */
  public static WorkEditor newBaseRepository(Box<Work> workBox,
      WorkObservers workObservers, Application application, AppExecutors mediaSettings) {
    return new WorkEditor(workBox, workObservers, application, mediaSettings);
  }
}
