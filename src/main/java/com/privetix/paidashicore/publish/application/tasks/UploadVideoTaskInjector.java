/*
 * Sets the four package-private injected fields of an UploadVideoTask, including the account its
 * form adds, one static method per field; the private constructor means the class is only used
 * through these static methods.
 */
package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.common.core.net.NetState;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;

import dagger.Lazy;

/**
 * Dagger members injector for UploadVideoTask: sets its injected fields.
 */
public final class UploadVideoTaskInjector {

  private UploadVideoTaskInjector() {}

  /**
   * The account supplies the bid part that addFormParts writes, so it must be set before the
   * upload thread builds the form.
   */
  public static void injectMAccount(UploadVideoTask instance, Account mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectHttpClient(UploadVideoTask instance, HttpRequestClient httpClient) {
    instance.httpClient = httpClient;
  }

  public static void injectRequestParamsFactory(UploadVideoTask instance, RequestParamsFactory requestParamsFactory) {
    instance.requestParamsFactory = requestParamsFactory;
  }

  public static void injectNetStateListenerLazy(UploadVideoTask instance, Lazy<NetState> netStateListenerLazy) {
    instance.netStateListenerLazy = netStateListenerLazy;
  }
}
