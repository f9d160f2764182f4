/*
 * Sets the TaskConfig on a TestFacebookShareTask.Builder that already exists, implementing
 * Dagger's MembersInjector. The provider is captured at construction or by create. Each
 * injectMembers call fetches a TaskConfig from that provider and passes it to TaskConfigInjector,
 * mirroring the injection the Facebook builder factory does after constructing a builder.
 */
package com.privetix.system.beans.task.shareTask.impl;

import com.privetix.framework.tools.taskqueue.TaskConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestFacebookShareTaskBuilderMembersInjector
    implements MembersInjector<TestFacebookShareTask.Builder> {
  private final Provider<TaskConfig> taskConfigProvider;

  public TestFacebookShareTaskBuilderMembersInjector(Provider<TaskConfig> taskConfigProvider) {
    this.taskConfigProvider = taskConfigProvider;
  }

  @Override
  public void injectMembers(TestFacebookShareTask.Builder instance) {
    TaskConfigInjector.injectTaskConfig(instance, taskConfigProvider.get());
  }

  public static MembersInjector<TestFacebookShareTask.Builder> create(
      Provider<TaskConfig> taskConfigProvider) {
    return new TestFacebookShareTaskBuilderMembersInjector(taskConfigProvider);
  }
}
