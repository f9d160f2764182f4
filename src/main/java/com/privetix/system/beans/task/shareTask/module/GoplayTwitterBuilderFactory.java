/*
 * Dagger factory that yields the Twitter-qualified ShareTaskBuilder from GoplayShareTaskModule.
 * Each get fetches a GoplayTwitterShareTask.Builder from the provider, passes it through the
 * module's provideShareTaskBuildert, and insists the result is not null.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.GoplayTwitterShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps only the module and the provider, with no cached builder between calls.
 */
public final class GoplayTwitterBuilderFactory implements Factory<ShareTaskBuilder> {
  private final GoplayShareTaskModule module;

  private final Provider<GoplayTwitterShareTask.Builder> provider;

  public GoplayTwitterBuilderFactory(
      GoplayShareTaskModule module, Provider<GoplayTwitterShareTask.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShareTaskBuilder get() {
    // Every call goes back to the provider, so sharing across calls depends on that provider.
    return provideInstance(module, provider);
  }

  public static ShareTaskBuilder provideInstance(
      GoplayShareTaskModule module, Provider<GoplayTwitterShareTask.Builder> provider) {
    // The provider lookup happens first, and its result feeds the module method.
    return proxyProvideShareTaskBuildert(module, provider.get());
  }

  /**
   * Static creation point used by generated wiring code.
   */
  public static GoplayTwitterBuilderFactory create(
      GoplayShareTaskModule module, Provider<GoplayTwitterShareTask.Builder> provider) {
    return new GoplayTwitterBuilderFactory(module, provider);
  }

  public static ShareTaskBuilder proxyProvideShareTaskBuildert(
      GoplayShareTaskModule instance, GoplayTwitterShareTask.Builder builder) {
    // The module returns its argument, so a null can only come from the provider. That case throws
    // with the stated message.
    return Preconditions.checkNotNull(
        instance.provideShareTaskBuildert(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
