/*
 * Produces TestTwitterShareTask.Builder objects for Dagger. get forwards to provideInstance, which
 * creates a new Builder and then has TaskConfigInjector give it a TaskConfig from the provider.
 * The static newBuilder returns a Builder without that injection, so only get and provideInstance
 * yield a builder with its config set.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestTwitterShareTaskBuilderFactory implements Factory<TestTwitterShareTask.Builder> {
  private final Provider<TaskConfig> taskConfigProvider;

  public TestTwitterShareTaskBuilderFactory(Provider<TaskConfig> taskConfigProvider) {
    this.taskConfigProvider = taskConfigProvider;
  }

  @Override
  public TestTwitterShareTask.Builder get() {
    return provideInstance(taskConfigProvider);
  }

  public static TestTwitterShareTaskBuilderFactory create(
      Provider<TaskConfig> taskConfigProvider) {
    return new TestTwitterShareTaskBuilderFactory(taskConfigProvider);
  }

  public static TestTwitterShareTask.Builder newBuilder() {
    return new TestTwitterShareTask.Builder();
  }

  public static TestTwitterShareTask.Builder provideInstance(
      Provider<TaskConfig> taskConfigProvider) {
    TestTwitterShareTask.Builder instance = new TestTwitterShareTask.Builder();
    // The TaskConfig is set after construction, so the Builder constructor never sees it on this
    // path.
    TaskConfigInjector.injectTaskConfig(instance, taskConfigProvider.get());
    return instance;
  }
}
