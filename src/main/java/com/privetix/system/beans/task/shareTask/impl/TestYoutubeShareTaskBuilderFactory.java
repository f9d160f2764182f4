/*
 * Supplies TestYoutubeShareTask.Builder instances to Dagger. get calls provideInstance, which
 * constructs the Builder and then injects a TaskConfig from the stored provider through
 * TaskConfigInjector. newBuilder returns a plain Builder with no config injected, so callers that
 * depend on TaskConfig should use get or provideInstance.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestYoutubeShareTaskBuilderFactory
    implements Factory<TestYoutubeShareTask.Builder> {
  private final Provider<TaskConfig> taskConfigProvider;

  public TestYoutubeShareTaskBuilderFactory(Provider<TaskConfig> taskConfigProvider) {
    this.taskConfigProvider = taskConfigProvider;
  }

  @Override
  public TestYoutubeShareTask.Builder get() {
    return provideInstance(taskConfigProvider);
  }

  public static TestYoutubeShareTaskBuilderFactory create(
      Provider<TaskConfig> taskConfigProvider) {
    return new TestYoutubeShareTaskBuilderFactory(taskConfigProvider);
  }

  public static TestYoutubeShareTask.Builder newBuilder() {
    return new TestYoutubeShareTask.Builder();
  }

  public static TestYoutubeShareTask.Builder provideInstance(
      Provider<TaskConfig> taskConfigProvider) {
    TestYoutubeShareTask.Builder instance = new TestYoutubeShareTask.Builder();
    // Injection follows construction, so the TaskConfig is absent while the Builder constructor
    // runs.
    TaskConfigInjector.injectTaskConfig(instance, taskConfigProvider.get());
    return instance;
  }
}
