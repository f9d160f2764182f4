/*
 * Exposes a Task to Dagger, built by AppModule.provideVideoPrePublishTask from a
 * VideoPrePublishTask that taskProvider supplies on each get(). The module decides which Task
 * comes back, and a null one is refused.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.framework.tools.taskqueue.Task;
import com.privetix.paidashicore.publish.application.tasks.VideoPrePublishTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPrePublishTaskFactory implements Factory<Task> {
  private final AppModule module;

  /**
   * Asked once per get(); whether that yields a new VideoPrePublishTask each time depends on how
   * that type is bound.
   */
  private final Provider<VideoPrePublishTask> taskProvider;

  public VideoPrePublishTaskFactory(AppModule module,
      Provider<VideoPrePublishTask> taskProvider) {
    this.module = module;
    this.taskProvider = taskProvider;
  }

  @Override
  public Task get() {
    return provideInstance(module, taskProvider);
  }

  public static Task provideInstance(AppModule module,
      Provider<VideoPrePublishTask> taskProvider) {
    return proxyProvideVideoPrePublishTask(module, taskProvider.get());
  }

  public static VideoPrePublishTaskFactory create(AppModule module,
      Provider<VideoPrePublishTask> taskProvider) {
    return new VideoPrePublishTaskFactory(module, taskProvider);
  }

  /**
   * Static path that takes the VideoPrePublishTask directly. A null Task throws
   * NullPointerException with this message.
   */
  public static Task proxyProvideVideoPrePublishTask(AppModule instance,
      VideoPrePublishTask task) {
    return Preconditions.checkNotNull(instance.provideVideoPrePublishTask(task), "Cannot return null from a non-@Nullable @Provides method");
  }
}
