/*
 * Static setters, each writing one value straight into a field of the given PhoneRegisterFragment;
 * they keep no state and may be called in any order.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;

/**
 * Sets PhoneRegisterFragment's package context, account and client.
 */
public final class PhoneRegisterFragmentMembersInjector {
  /**
   * Private, so the class is used only through its static methods.
   */
  private PhoneRegisterFragmentMembersInjector() {
  }

  public static void injectPackageContext(PhoneRegisterFragment instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  public static void injectAccount(PhoneRegisterFragment instance, Account account) {
    instance.account = account;
  }

  public static void injectMHttpRequestClient(PhoneRegisterFragment instance, HttpRequestClient mHttpRequestClient) {
    instance.mHttpRequestClient = mHttpRequestClient;
  }
}
