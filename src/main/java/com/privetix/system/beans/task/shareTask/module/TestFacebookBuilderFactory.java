/*
 * Dagger factory that yields the Facebook-qualified ShareTaskBuilder from TestShareTaskModule.
 * Each get fetches a TestFacebookShareTask.Builder from the provider, passes it through
 * provideShareTaskBuilder, and refuses a null result.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.TestFacebookShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module and the provider, without caching any builder between calls.
 */
public final class TestFacebookBuilderFactory implements Factory<ShareTaskBuilder> {
  private final TestShareTaskModule module;

  private final Provider<TestFacebookShareTask.Builder> provider;

  public TestFacebookBuilderFactory(
      TestShareTaskModule module, Provider<TestFacebookShareTask.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShareTaskBuilder get() {
    // Goes back to the provider on every call, so sharing depends on that provider.
    return provideInstance(module, provider);
  }

  public static ShareTaskBuilder provideInstance(
      TestShareTaskModule module, Provider<TestFacebookShareTask.Builder> provider) {
    // The provider lookup runs first, and its result is passed to the module.
    return proxyProvideShareTaskBuilder(module, provider.get());
  }

  /**
   * Static creation point used by generated wiring code.
   */
  public static TestFacebookBuilderFactory create(
      TestShareTaskModule module, Provider<TestFacebookShareTask.Builder> provider) {
    return new TestFacebookBuilderFactory(module, provider);
  }

  public static ShareTaskBuilder proxyProvideShareTaskBuilder(
      TestShareTaskModule instance, TestFacebookShareTask.Builder builder) {
    // The module returns its argument, so a null comes only from the provider. That case throws.
    return Preconditions.checkNotNull(
        instance.provideShareTaskBuilder(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
