/*
 * Builds PipRepository instances for Dagger from providers of the work editor, the work observers
 * and the disk cache manager. Each get resolves all three providers and constructs a new
 * repository, while newPipRepository builds one from instances the caller already holds.
 */
package com.jallevo.mediaoperation.repository.work;

import com.jallevo.androidapp.utils.utils.DiskCacheManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PipRepository; the DiskCacheManager comes from AppUtilsFactory.
 */
public final class PipRepositoryFactory implements Factory<PipRepository> {
  private final Provider<WorkEditor> repositoryProvider;

  private final Provider<WorkObservers> workObserversProvider;

  private final Provider<DiskCacheManager> diskCacheManagerProvider;

  /**
   * Only the providers are kept; no dependency is resolved in the constructor.
   */
  public PipRepositoryFactory(Provider<WorkEditor> repositoryProvider, Provider<WorkObservers> workObserversProvider, Provider<DiskCacheManager> diskCacheManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.workObserversProvider = workObserversProvider;
    this.diskCacheManagerProvider = diskCacheManagerProvider;
  }

  @Override
  public PipRepository get() {
    // Delegates to provideInstance, so every get builds a fresh PipRepository.
    return provideInstance(repositoryProvider, workObserversProvider, diskCacheManagerProvider);
  }

  public static PipRepositoryFactory create(Provider<WorkEditor> repositoryProvider, Provider<WorkObservers> workObserversProvider, Provider<DiskCacheManager> diskCacheManagerProvider) {
    return new PipRepositoryFactory(repositoryProvider, workObserversProvider, diskCacheManagerProvider);
  }

  public static PipRepository provideInstance(Provider<WorkEditor> repositoryProvider, Provider<WorkObservers> workObserversProvider, Provider<DiskCacheManager> diskCacheManagerProvider) {
    // Providers are read in constructor order: editor, observers, then disk cache.
    return new PipRepository(repositoryProvider.get(), workObserversProvider.get(), diskCacheManagerProvider.get());
  }

  /**
   * Serves callers that already hold the three dependencies and need no providers.
   */
  public static PipRepository newPipRepository(WorkEditor repository, WorkObservers workObservers, DiskCacheManager diskCacheManager) {
    return new PipRepository(repository, workObservers, diskCacheManager);
  }
}
