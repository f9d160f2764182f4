/*
 * Injects a TaskConfig into a TestTwitterShareTask.Builder that has already been created, under
 * Dagger's MembersInjector contract. The provider is kept from the constructor or create. Each
 * injectMembers call draws one TaskConfig from it and passes it to TaskConfigInjector, the same
 * step the Twitter builder factory applies after building.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestTwitterShareTaskBuilderMembersInjector
    implements MembersInjector<TestTwitterShareTask.Builder> {
  private final Provider<TaskConfig> taskConfigProvider;

  public TestTwitterShareTaskBuilderMembersInjector(Provider<TaskConfig> taskConfigProvider) {
    this.taskConfigProvider = taskConfigProvider;
  }

  @Override
  public void injectMembers(TestTwitterShareTask.Builder instance) {
    TaskConfigInjector.injectTaskConfig(instance, taskConfigProvider.get());
  }

  public static MembersInjector<TestTwitterShareTask.Builder> create(
      Provider<TaskConfig> taskConfigProvider) {
    return new TestTwitterShareTaskBuilderMembersInjector(taskConfigProvider);
  }
}
