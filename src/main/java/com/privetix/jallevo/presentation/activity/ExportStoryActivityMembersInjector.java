/*
 * Dagger members injector that fills an ExportStoryActivity from two providers. injectMembers
 * first passes an alert builder to ActivityMembers, then stores an Account in the account field
 * through the static injectAccount.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExportStoryActivityMembersInjector implements MembersInjector<ExportStoryActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Account> accountProvider;

  public ExportStoryActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<ExportStoryActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Account> accountProvider) {
    return new ExportStoryActivityMembersInjector(alertBuilderProvider, accountProvider);
  }

  /**
   * Public and static, so the account field can be set without an injector instance. It assigns
   * whatever it receives, null included.
   */
  public static void injectAccount(ExportStoryActivity instance, Account account) {
    instance.account = account;
  }

  @Override
  public void injectMembers(ExportStoryActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectAccount(instance, accountProvider.get());
  }
}
