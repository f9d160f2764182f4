/*
 * Sets the four package-private injected fields of a PhotoPrePublishTask, one static method per
 * field; the private constructor means the class is only used through these static methods.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.system.service.account.IAccount;

/**
 * Dagger members injector for PhotoPrePublishTask: sets its injected fields.
 */
public final class PhotoPrePublishTaskInjector {

  private PhotoPrePublishTaskInjector() {}

  /**
   * The client set here is the one that startQueue hands to JsonRequestTask.post for the request.
   */
  public static void injectHttpClient(PhotoPrePublishTask instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(PhotoPrePublishTask instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectContext(PhotoPrePublishTask instance, Context context) {
    instance.context = context;
  }

  /**
   * The account must be set before the task starts, since startQueue reads the bid from it without
   * a null check.
   */
  public static void injectAccount(PhotoPrePublishTask instance, IAccount account) {
    instance.account = account;
  }
}
