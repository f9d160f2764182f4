/*
 * Dagger factory that yields the Facebook-qualified ShareTaskBuilder from GoplayShareTaskModule.
 * Each get asks the provider for a GoplayFacebookShareTask.Builder, passes it through the module's
 * provide method, and requires a non-null result.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.GoplayFacebookShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and the provider, and keeps no cached result between calls.
 */
public final class GoplayFacebookBuilderFactory implements Factory<ShareTaskBuilder> {
  private final GoplayShareTaskModule module;

  private final Provider<GoplayFacebookShareTask.Builder> provider;

  public GoplayFacebookBuilderFactory(
      GoplayShareTaskModule module, Provider<GoplayFacebookShareTask.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShareTaskBuilder get() {
    // Calls the provider on every request, so whether the builder is shared across calls depends
    // on that provider.
    return provideInstance(module, provider);
  }

  public static ShareTaskBuilder provideInstance(
      GoplayShareTaskModule module, Provider<GoplayFacebookShareTask.Builder> provider) {
    // Runs the provider lookup before the module method is invoked.
    return proxyProvideShareTaskBuilder(module, provider.get());
  }

  /**
   * Static creation entry for generated code that wires this factory.
   */
  public static GoplayFacebookBuilderFactory create(
      GoplayShareTaskModule module, Provider<GoplayFacebookShareTask.Builder> provider) {
    return new GoplayFacebookBuilderFactory(module, provider);
  }

  public static ShareTaskBuilder proxyProvideShareTaskBuilder(
      GoplayShareTaskModule instance, GoplayFacebookShareTask.Builder builder) {
    // The module returns its argument, so a null here can only come from the provider. That case
    // throws instead of returning null.
    return Preconditions.checkNotNull(
        instance.provideShareTaskBuilder(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
