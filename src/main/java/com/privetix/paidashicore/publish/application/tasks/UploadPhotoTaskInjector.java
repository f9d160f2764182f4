/*
 * Sets the three package-private injected fields of an UploadPhotoTask, one static method per
 * field; the private constructor means the class is only used through these static methods.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;

import dagger.Lazy;

/**
 * Dagger members injector for UploadPhotoTask: sets its injected fields.
 */
public final class UploadPhotoTaskInjector {

  private UploadPhotoTaskInjector() {}

  public static void injectHttpClient(UploadPhotoTask instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(UploadPhotoTask instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  /**
   * The Lazy is stored as it is, so NetState is resolved only when the task first checks the
   * network.
   */
  public static void injectNetStatelistenerLazy(UploadPhotoTask instance, Lazy<NetState> netStatelistenerLazy) {
    instance.netStateListenerLazy = netStatelistenerLazy;
  }
}
