/*
 * Sets the four package-private injected fields of a SharePrePublishTask, one static method per
 * field; the private constructor means the class is only used through these static methods.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.system.service.account.IAccount;

/**
 * Dagger members injector for SharePrePublishTask: sets its injected fields.
 */
public final class SharePrePublishTaskInjector {

  private SharePrePublishTaskInjector() {}

  public static void injectHttpClient(SharePrePublishTask instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(SharePrePublishTask instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectContext(SharePrePublishTask instance, Context context) {
    instance.context = context;
  }

  /**
   * The account must be set before the task starts, because startQueue reads the bid from it.
   */
  public static void injectAccount(SharePrePublishTask instance, IAccount account) {
    instance.account = account;
  }
}
