package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.paidashicore.bean.Account;

/**
 * Dagger members injector for the account of an AccountTask.
 */
public final class AccountTaskInjector {

  private AccountTaskInjector() {}

  public static void injectAccount(AccountTask instance, Account account) {
    instance.account = account;
  }
}
