/*
 * Sets the three package-private injected fields of a VideoPrePublishTask, one static method per
 * field; PublishTaskFactory builds its tasks through these.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;

/**
 * Dagger members injector for VideoPrePublishTask: sets its injected fields.
 */
public final class VideoPrePublishTaskInjector {

  private VideoPrePublishTaskInjector() {}

  public static void injectHttpClient(VideoPrePublishTask instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  /**
   * The parameter factory set here supplies the holder that startQueue fills on each start.
   */
  public static void injectRequestParamsFactory(VideoPrePublishTask instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectContext(VideoPrePublishTask instance, Context context) {
    instance.context = context;
  }
}
