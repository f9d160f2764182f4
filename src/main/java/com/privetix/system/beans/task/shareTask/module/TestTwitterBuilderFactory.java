/*
 * Dagger factory that yields the Twitter-qualified ShareTaskBuilder from TestShareTaskModule. Each
 * get fetches a TestTwitterShareTask.Builder from the provider, passes it through
 * provideShareTaskBuilder2, and rejects a null result.
 */
package com.privetix.system.beans.task.shareTask.module;

import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.impl.TestTwitterShareTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps only the module and the provider, with nothing cached between calls.
 */
public final class TestTwitterBuilderFactory implements Factory<ShareTaskBuilder> {
  private final TestShareTaskModule module;

  private final Provider<TestTwitterShareTask.Builder> provider;

  public TestTwitterBuilderFactory(
      TestShareTaskModule module, Provider<TestTwitterShareTask.Builder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ShareTaskBuilder get() {
    // Each call asks the provider again, so sharing depends on that provider.
    return provideInstance(module, provider);
  }

  public static ShareTaskBuilder provideInstance(
      TestShareTaskModule module, Provider<TestTwitterShareTask.Builder> provider) {
    // The provider is called first, and its builder goes to the module method.
    return proxyProvideShareTaskBuilder2(module, provider.get());
  }

  /**
   * Static creation point used by generated wiring code.
   */
  public static TestTwitterBuilderFactory create(
      TestShareTaskModule module, Provider<TestTwitterShareTask.Builder> provider) {
    return new TestTwitterBuilderFactory(module, provider);
  }

  public static ShareTaskBuilder proxyProvideShareTaskBuilder2(
      TestShareTaskModule instance, TestTwitterShareTask.Builder builder) {
    // The module returns its argument, so a null can only come from the provider. It throws in
    // that case.
    return Preconditions.checkNotNull(
        instance.provideShareTaskBuilder2(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
