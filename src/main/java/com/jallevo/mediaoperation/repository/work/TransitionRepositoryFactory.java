/*
 * Builds TransitionEditor objects whose only dependency is a WorkEditor, passed through the
 * provider named baseRepositoryProvider. get() and provideInstance resolve it on each call, while
 * newTransitionRepository takes an existing editor.
 */
package com.jallevo.mediaoperation.repository.work;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransitionRepositoryFactory implements Factory<TransitionEditor> {
  private final Provider<WorkEditor> baseRepositoryProvider;

  public TransitionRepositoryFactory(Provider<WorkEditor> baseRepositoryProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
  }

  @Override
  public TransitionEditor get() {
    return provideInstance(baseRepositoryProvider);
  }

  public static TransitionRepositoryFactory create(Provider<WorkEditor> baseRepositoryProvider) {
    return new TransitionRepositoryFactory(baseRepositoryProvider);
  }

  /**
   * Each call creates a new TransitionEditor around whatever WorkEditor the provider returns at
   * that moment.
   */
  public static TransitionEditor provideInstance(
      Provider<WorkEditor> baseRepositoryProvider) {
    return new TransitionEditor(baseRepositoryProvider.get());
  }

  public static TransitionEditor newTransitionRepository(WorkEditor baseRepository) {
    return new TransitionEditor(baseRepository);
  }
}
