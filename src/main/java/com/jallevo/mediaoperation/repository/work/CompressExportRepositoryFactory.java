/*
 * Builds VideoCompressor objects from an Application and a Box of Work entities, the same two
 * inputs AudioExportRepositoryFactory uses for AudioConcatenator. get() resolves both providers
 * through provideInstance and constructs a new VideoCompressor on each call.
 * newCompressExportRepository does the same from ready values.
 */
package com.jallevo.mediaoperation.repository.work;

import android.app.Application;

import com.jallevo.mediaoperation.db.Work;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

public final class CompressExportRepositoryFactory implements Factory<VideoCompressor> {
  private final Provider<Application> application;

  private final Provider<Box<Work>> workBoxProvider;

  public CompressExportRepositoryFactory(Provider<Application> application,
      Provider<Box<Work>> workBoxProvider) {
    this.application = application;
    this.workBoxProvider = workBoxProvider;
  }

  @Override
  public VideoCompressor get() {
    return provideInstance(application, workBoxProvider);
  }

  public static CompressExportRepositoryFactory create(Provider<Application> application,
      Provider<Box<Work>> workBoxProvider) {
    return new CompressExportRepositoryFactory(application, workBoxProvider);
  }

  /**
   * No instance is cached: two get() calls return two separate compressors, which share a box only
   * if the provider returns the same one.
   */
  public static VideoCompressor provideInstance(Provider<Application> application,
      Provider<Box<Work>> workBoxProvider) {
    return new VideoCompressor(application.get(), workBoxProvider.get());
  }

  public static VideoCompressor newCompressExportRepository(Application application,
      Box<Work> workBox) {
    return new VideoCompressor(application, workBox);
  }
}
