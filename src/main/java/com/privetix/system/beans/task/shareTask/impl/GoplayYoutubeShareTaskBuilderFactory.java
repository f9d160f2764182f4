/*
 * Hands out GoplayYoutubeShareTask.Builder objects to Dagger. get delegates to provideInstance,
 * which constructs a Builder and then gives it a TaskConfig drawn from the stored provider before
 * returning it. newBuilder skips the injection step and returns a bare Builder, so code that needs
 * the config set must go through get or provideInstance.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoplayYoutubeShareTaskBuilderFactory
    implements Factory<GoplayYoutubeShareTask.Builder> {
  private final Provider<TaskConfig> taskConfigProvider;

  public GoplayYoutubeShareTaskBuilderFactory(Provider<TaskConfig> taskConfigProvider) {
    this.taskConfigProvider = taskConfigProvider;
  }

  @Override
  public GoplayYoutubeShareTask.Builder get() {
    return provideInstance(taskConfigProvider);
  }

  public static GoplayYoutubeShareTaskBuilderFactory create(
      Provider<TaskConfig> taskConfigProvider) {
    return new GoplayYoutubeShareTaskBuilderFactory(taskConfigProvider);
  }

  public static GoplayYoutubeShareTask.Builder newBuilder() {
    return new GoplayYoutubeShareTask.Builder();
  }

  public static GoplayYoutubeShareTask.Builder provideInstance(
      Provider<TaskConfig> taskConfigProvider) {
    GoplayYoutubeShareTask.Builder instance = new GoplayYoutubeShareTask.Builder();
    // The config is injected only after the constructor has run, so the Builder constructor cannot
    // see the TaskConfig on this path.
    TaskConfigInjector.injectTaskConfig(instance, taskConfigProvider.get());
    return instance;
  }
}
