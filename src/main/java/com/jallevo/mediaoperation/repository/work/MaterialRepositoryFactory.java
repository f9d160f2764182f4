/*
 * Builds MaterialRepository instances for Dagger. get and provideInstance pull a WorkEditor and an
 * Application from the providers on every call, while newMaterialRepository takes both directly.
 */
package com.jallevo.mediaoperation.repository.work;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for the editing MaterialRepository over the activity's WorkEditor.
 */
public final class MaterialRepositoryFactory implements Factory<MaterialRepository> {
  private final Provider<WorkEditor> editorProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Only the providers are stored; nothing is resolved until get is called.
   */
  public MaterialRepositoryFactory(Provider<WorkEditor> editorProvider, Provider<Application> applicationProvider) {
    this.editorProvider = editorProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MaterialRepository get() {
    return provideInstance(editorProvider, applicationProvider);
  }

  public static MaterialRepositoryFactory create(Provider<WorkEditor> editorProvider, Provider<Application> applicationProvider) {
    return new MaterialRepositoryFactory(editorProvider, applicationProvider);
  }

  public static MaterialRepository provideInstance(Provider<WorkEditor> editorProvider, Provider<Application> applicationProvider) {
    // Each call makes a new repository; any sharing depends on how the providers themselves are
    // scoped.
    return new MaterialRepository(editorProvider.get(), applicationProvider.get());
  }

  public static MaterialRepository newMaterialRepository(WorkEditor editor, Application application) {
    return new MaterialRepository(editor, application);
  }
}
