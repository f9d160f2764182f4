/*
 * Dagger factory around provideDownloadMusicManager. get() and provideInstance both lead to the
 * proxy, which calls the module and rejects a null result.
 */
package com.privetix.jallevo.di.module;

import com.privetix.jallevo.download.MusicDownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MusicDownloadManager from ApplicationModule.provideDownloadMusicManager. Each get()
 * asks the module again; caching is the component's.
 */
public final class DownloadMusicManagerFactory implements Factory<MusicDownloadManager> {
  /**
   * The module that constructs each MusicDownloadManager.
   */
  private final ApplicationModule module;

  public DownloadMusicManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MusicDownloadManager get() {
    return provideInstance(module);
  }

  public static MusicDownloadManager provideInstance(ApplicationModule module) {
    return proxyProvideDownloadMusicManager(module);
  }

  public static DownloadMusicManagerFactory create(ApplicationModule module) {
    return new DownloadMusicManagerFactory(module);
  }

  public static MusicDownloadManager proxyProvideDownloadMusicManager(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message instead of reaching a
    // caller.
    return Preconditions.checkNotNull(instance.provideDownloadMusicManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
