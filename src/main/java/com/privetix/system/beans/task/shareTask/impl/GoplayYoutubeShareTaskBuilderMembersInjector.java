/*
 * Injects a TaskConfig into an existing GoplayYoutubeShareTask.Builder through Dagger's
 * MembersInjector interface. Each injectMembers call takes one TaskConfig from the stored provider
 * and passes it to TaskConfigInjector. That is the same step the matching builder factory performs
 * right after it constructs a builder.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GoplayYoutubeShareTaskBuilderMembersInjector
    implements MembersInjector<GoplayYoutubeShareTask.Builder> {
  private final Provider<TaskConfig> taskConfigProvider;

  public GoplayYoutubeShareTaskBuilderMembersInjector(Provider<TaskConfig> taskConfigProvider) {
    this.taskConfigProvider = taskConfigProvider;
  }

  @Override
  public void injectMembers(GoplayYoutubeShareTask.Builder instance) {
    TaskConfigInjector.injectTaskConfig(instance, taskConfigProvider.get());
  }

  public static MembersInjector<GoplayYoutubeShareTask.Builder> create(
      Provider<TaskConfig> taskConfigProvider) {
    return new GoplayYoutubeShareTaskBuilderMembersInjector(taskConfigProvider);
  }
}
