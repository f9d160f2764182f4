/*
 * Builds AudioConcatenator objects from an Application and an ObjectBox Box of Work entities. The
 * class name and newAudioExportRepository both refer to this same type. get() delegates to
 * provideInstance, which resolves both providers and constructs a new AudioConcatenator on each
 * call.
 */
package com.jallevo.mediaoperation.repository.work;

import android.app.Application;

import com.jallevo.mediaoperation.db.Work;

import dagger.internal.Factory;

import io.objectbox.Box;

import javax.inject.Provider;

public final class AudioExportRepositoryFactory implements Factory<AudioConcatenator> {
  private final Provider<Application> application;

  private final Provider<Box<Work>> workBoxProvider;

  public AudioExportRepositoryFactory(Provider<Application> application,
      Provider<Box<Work>> workBoxProvider) {
    this.application = application;
    this.workBoxProvider = workBoxProvider;
  }

  @Override
  public AudioConcatenator get() {
    return provideInstance(application, workBoxProvider);
  }

  public static AudioExportRepositoryFactory create(Provider<Application> application,
      Provider<Box<Work>> workBoxProvider) {
    return new AudioExportRepositoryFactory(application, workBoxProvider);
  }

  /**
   * An exception from either provider propagates from here, and no AudioConcatenator is created.
   */
  public static AudioConcatenator provideInstance(Provider<Application> application,
      Provider<Box<Work>> workBoxProvider) {
    return new AudioConcatenator(application.get(), workBoxProvider.get());
  }

  public static AudioConcatenator newAudioExportRepository(Application application,
      Box<Work> workBox) {
    return new AudioConcatenator(application, workBox);
  }
}
