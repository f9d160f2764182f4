/*
 * Dagger members injector for a PaiVipPrivilegeDetailActivity. injectMembers asks each of its two
 * providers once, first the alert builder and then the AccountManager.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.system.core.account.AccountManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a PaiVipPrivilegeDetailActivity with an alert builder through ActivityMembers and an
 * AccountManager in its accountManager field.
 */
public final class PaiVipPrivilegeDetailActivityMembersInjector implements MembersInjector<PaiVipPrivilegeDetailActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  /**
   * Named accountProvider but supplies an AccountManager, not an Account as in some other
   * injectors in this package.
   */
  private final Provider<AccountManager> accountProvider;

  public PaiVipPrivilegeDetailActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<AccountManager> accountProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
  }

  public static MembersInjector<PaiVipPrivilegeDetailActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<AccountManager> accountProvider) {
    return new PaiVipPrivilegeDetailActivityMembersInjector(alertBuilderProvider, accountProvider);
  }

  /**
   * Public and static, so code that already holds an AccountManager can set the field directly.
   * Nothing is checked, and null is stored as given.
   */
  public static void injectMAccount(PaiVipPrivilegeDetailActivity instance,
      AccountManager mAccount) {
    instance.accountManager = mAccount;
  }

  @Override
  public void injectMembers(PaiVipPrivilegeDetailActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectMAccount(instance, accountProvider.get());
  }
}
