/*
 * Dagger members injector that sets the TaskConfig field of an AbsShareTask.Builder from its
 * provider. It must run before a builder relies on taskConfig, which is null until then.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskConfigInjector implements MembersInjector<AbsShareTask.Builder> {
  private final Provider<TaskConfig> taskConfigProvider;

  public TaskConfigInjector(Provider<TaskConfig> taskConfigProvider) {
    this.taskConfigProvider = taskConfigProvider;
  }

  public static MembersInjector<AbsShareTask.Builder> create(Provider<TaskConfig> taskConfigProvider) {
    return new TaskConfigInjector(taskConfigProvider);
  }

  @Override
  public void injectMembers(AbsShareTask.Builder instance) {
    // The provider is read on every injection.
    injectTaskConfig(instance, taskConfigProvider.get());
  }

  public static void injectTaskConfig(AbsShareTask.Builder instance, TaskConfig taskConfig) {
    instance.taskConfig = taskConfig;
  }
}
