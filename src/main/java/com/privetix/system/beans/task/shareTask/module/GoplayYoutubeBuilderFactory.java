/*
 * Dagger factory that yields the YouTube-qualified ShareTaskBuilder from GoplayShareTaskModule.
 * Each get fetches a GoplayYoutubeShareTask.Builder from the provider, passes it through the
 * module's provideShareTaskBuildery, and requires a non-null result.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.GoplayYoutubeShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stores the module and the provider only, so nothing is cached between calls.
 */
public final class GoplayYoutubeBuilderFactory implements Factory<ShareTaskBuilder> {
  private final GoplayShareTaskModule module;

  private final Provider<GoplayYoutubeShareTask.Builder> provider;

  public GoplayYoutubeBuilderFactory(
      GoplayShareTaskModule module, Provider<GoplayYoutubeShareTask.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShareTaskBuilder get() {
    // Calls the provider each time, so sharing across calls depends on that provider.
    return provideInstance(module, provider);
  }

  public static ShareTaskBuilder provideInstance(
      GoplayShareTaskModule module, Provider<GoplayYoutubeShareTask.Builder> provider) {
    // The provider is queried first, and its builder feeds the module method.
    return proxyProvideShareTaskBuildery(module, provider.get());
  }

  /**
   * Static creation point used by generated wiring code.
   */
  public static GoplayYoutubeBuilderFactory create(
      GoplayShareTaskModule module, Provider<GoplayYoutubeShareTask.Builder> provider) {
    return new GoplayYoutubeBuilderFactory(module, provider);
  }

  public static ShareTaskBuilder proxyProvideShareTaskBuildery(
      GoplayShareTaskModule instance, GoplayYoutubeShareTask.Builder builder) {
    // Since the module returns its argument, a null here comes from the provider. It is rejected
    // with an exception.
    return Preconditions.checkNotNull(
        instance.provideShareTaskBuildery(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
