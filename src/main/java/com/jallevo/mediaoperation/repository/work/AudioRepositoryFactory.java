/*
 * Builds AudioRepository objects from a WorkEditor and a WorkObservers. The field and parameter
 * named baseRepository carry the WorkEditor, which is the type BaseRepositoryFactory produces;
 * WorkObserversFactory produces the second input. provideInstance resolves both on each call and
 * constructs a new repository.
 */
package com.jallevo.mediaoperation.repository.work;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AudioRepositoryFactory implements Factory<AudioRepository> {
  private final Provider<WorkEditor> baseRepositoryProvider;

  private final Provider<WorkObservers> workObserversProvider;

  public AudioRepositoryFactory(Provider<WorkEditor> baseRepositoryProvider,
      Provider<WorkObservers> workObserversProvider) {
    this.baseRepositoryProvider = baseRepositoryProvider;
    this.workObserversProvider = workObserversProvider;
  }

  @Override
  public AudioRepository get() {
    return provideInstance(baseRepositoryProvider, workObserversProvider);
  }

  public static AudioRepositoryFactory create(Provider<WorkEditor> baseRepositoryProvider,
      Provider<WorkObservers> workObserversProvider) {
    return new AudioRepositoryFactory(baseRepositoryProvider, workObserversProvider);
  }

  /**
   * WorkEditor is itself built with a WorkObservers. Whether the repository and its editor see the
   * same observers therefore depends on what the two providers return.
   */
  public static AudioRepository provideInstance(Provider<WorkEditor> baseRepositoryProvider,
      Provider<WorkObservers> workObserversProvider) {
    return new AudioRepository(baseRepositoryProvider.get(), workObserversProvider.get());
  }

  public static AudioRepository newAudioRepository(WorkEditor baseRepository,
      WorkObservers workObservers) {
    return new AudioRepository(baseRepository, workObservers);
  }
}
