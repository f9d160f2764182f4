/*
 * Dagger factory that yields the YouTube-qualified ShareTaskBuilder from TestShareTaskModule. Each
 * get fetches a TestYoutubeShareTask.Builder from the provider, passes it through
 * provideShareTaskBuilder3, and rejects a null result.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.TestYoutubeShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Stores the module and the provider, keeping no builder between calls.
 */
public final class TestYoutubeBuilderFactory implements Factory<ShareTaskBuilder> {
  private final TestShareTaskModule module;

  private final Provider<TestYoutubeShareTask.Builder> provider;

  public TestYoutubeBuilderFactory(
      TestShareTaskModule module, Provider<TestYoutubeShareTask.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShareTaskBuilder get() {
    // Every call queries the provider anew, so sharing depends on that provider.
    return provideInstance(module, provider);
  }

  public static ShareTaskBuilder provideInstance(
      TestShareTaskModule module, Provider<TestYoutubeShareTask.Builder> provider) {
    // The provider lookup comes first, and its builder feeds the module method.
    return proxyProvideShareTaskBuilder3(module, provider.get());
  }

  /**
   * Static creation point used by generated wiring code.
   */
  public static TestYoutubeBuilderFactory create(
      TestShareTaskModule module, Provider<TestYoutubeShareTask.Builder> provider) {
    return new TestYoutubeBuilderFactory(module, provider);
  }

  public static ShareTaskBuilder proxyProvideShareTaskBuilder3(
      TestShareTaskModule instance, TestYoutubeShareTask.Builder builder) {
    // Because the module returns its argument, a null comes only from the provider. It is turned
    // into an exception.
    return Preconditions.checkNotNull(
        instance.provideShareTaskBuilder3(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
