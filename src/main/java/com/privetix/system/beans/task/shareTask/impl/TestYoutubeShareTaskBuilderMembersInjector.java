/*
 * Sets the TaskConfig on an existing TestYoutubeShareTask.Builder, implementing Dagger's
 * MembersInjector. The provider comes in through the constructor or create. Each injectMembers
 * call takes one TaskConfig from it and hands it to TaskConfigInjector, matching the step the
 * YouTube builder factory performs after creating a builder.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestYoutubeShareTaskBuilderMembersInjector
    implements MembersInjector<TestYoutubeShareTask.Builder> {
  private final Provider<TaskConfig> taskConfigProvider;

  public TestYoutubeShareTaskBuilderMembersInjector(Provider<TaskConfig> taskConfigProvider) {
    this.taskConfigProvider = taskConfigProvider;
  }

  @Override
  public void injectMembers(TestYoutubeShareTask.Builder instance) {
    TaskConfigInjector.injectTaskConfig(instance, taskConfigProvider.get());
  }

  public static MembersInjector<TestYoutubeShareTask.Builder> create(
      Provider<TaskConfig> taskConfigProvider) {
    return new TestYoutubeShareTaskBuilderMembersInjector(taskConfigProvider);
  }
}
