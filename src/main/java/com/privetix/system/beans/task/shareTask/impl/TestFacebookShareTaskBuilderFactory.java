/*
 * Builds TestFacebookShareTask.Builder instances for Dagger. get calls provideInstance with the
 * stored provider, which creates the Builder first and then injects a TaskConfig into it through
 * TaskConfigInjector. newBuilder returns a Builder with no TaskConfig injected, so it suits only
 * callers that set the config some other way.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestFacebookShareTaskBuilderFactory implements Factory<TestFacebookShareTask.Builder> {
  private final Provider<TaskConfig> taskConfigProvider;

  public TestFacebookShareTaskBuilderFactory(Provider<TaskConfig> taskConfigProvider) {
    this.taskConfigProvider = taskConfigProvider;
  }

  @Override
  public TestFacebookShareTask.Builder get() {
    return provideInstance(taskConfigProvider);
  }

  public static TestFacebookShareTaskBuilderFactory create(
      Provider<TaskConfig> taskConfigProvider) {
    return new TestFacebookShareTaskBuilderFactory(taskConfigProvider);
  }

  public static TestFacebookShareTask.Builder newBuilder() {
    return new TestFacebookShareTask.Builder();
  }

  public static TestFacebookShareTask.Builder provideInstance(
      Provider<TaskConfig> taskConfigProvider) {
    TestFacebookShareTask.Builder instance = new TestFacebookShareTask.Builder();
    // The order is construction, then injection, so the TaskConfig is not yet available while the
    // Builder constructor runs.
    TaskConfigInjector.injectTaskConfig(instance, taskConfigProvider.get());
    return instance;
  }
}
