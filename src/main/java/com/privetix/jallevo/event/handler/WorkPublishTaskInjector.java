/*
 * Dagger members injector that sets WorkPublishTask's package-visible account field, asking its
 * provider once for each injectMembers call. create and the public constructor build identical
 * injectors.
 */
package com.privetix.jallevo.event.handler;

import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkPublishTaskInjector implements MembersInjector<WorkPublishTask> {
  private final Provider<Account> accountProvider;

  public WorkPublishTaskInjector(Provider<Account> accountProvider) {
      this.accountProvider = accountProvider;
  }

  public static MembersInjector<WorkPublishTask> create(Provider<Account> accountProvider) {
    return new WorkPublishTaskInjector(accountProvider);
  }

  @Override
  public void injectMembers(WorkPublishTask instance) {
    injectAccount(instance, accountProvider.get());
  }

  public static void injectAccount(WorkPublishTask instance, Account account) {
    instance.account = account;
  }
}
