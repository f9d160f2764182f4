/*
 * Fills a PhotoPreviewActivityV3 with an alert builder, an account and a package context.
 * injectMembers sets the alert builder through ActivityMembers and the other two through static
 * setters here. Each provider's get() is called once per injection.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPreviewActivityV3Injector implements MembersInjector<PhotoPreviewActivityV3> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Account> accountProvider;
  private final Provider<Context> packageContextProvider;

  public PhotoPreviewActivityV3Injector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<Context> packageContextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<PhotoPreviewActivityV3> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Account> accountProvider,
      Provider<Context> packageContextProvider) {
    return new PhotoPreviewActivityV3Injector(alertBuilderProvider, accountProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(PhotoPreviewActivityV3 instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // The account is taken from its provider on every injection, so account changes reach only
    // later-injected screens if the provider is unscoped.
    injectAccount(instance, accountProvider.get());
    injectPackageContext(instance, packageContextProvider.get());
  }

  public static void injectAccount(PhotoPreviewActivityV3 instance, Account account) {
    instance.account = account;
  }

  /**
   * Writes the packageContext field directly.
   */
  public static void injectPackageContext(PhotoPreviewActivityV3 instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
