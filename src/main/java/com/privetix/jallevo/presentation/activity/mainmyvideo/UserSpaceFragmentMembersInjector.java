/*
 * Fills the four injected fields of a UserSpaceFragment. injectMembers fetches one value from each
 * provider, in the order account, settings, alert builder, context, and writes each through a
 * static setter. The setter names do not always match the fields they write, so the pairing below
 * is the one the code uses.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.content.Context;
import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.jallevo.domain.AppSettings;
import com.privetix.paidashicore.bean.Account;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the user space page with the account, the settings (the graph's "appData"), its alert builder and the package context.
 */
public final class UserSpaceFragmentMembersInjector implements MembersInjector<UserSpaceFragment> {
  private final Provider<Account> accountProvider;
  /**
   * Feeds injectAppData, which writes the fragment's settings field.
   */
  private final Provider<AppSettings> settingsProvider;
  private final Provider<AlertBuilder> alertBuilderProvider;
  /**
   * Feeds injectPackageContext, which writes the fragment's context field.
   */
  private final Provider<Context> contextProvider;

  public UserSpaceFragmentMembersInjector(
      Provider<Account> accountProvider,
      Provider<AppSettings> settingsProvider,
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider) {
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.alertBuilderProvider = alertBuilderProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<UserSpaceFragment> create(
      Provider<Account> accountProvider,
      Provider<AppSettings> settingsProvider,
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider) {
    return new UserSpaceFragmentMembersInjector(accountProvider, settingsProvider, alertBuilderProvider, contextProvider);
  }

  /**
   * Each value comes from a new get on its provider; none is checked for null here.
   */
  @Override
  public void injectMembers(UserSpaceFragment instance) {
    injectAccount(instance, accountProvider.get());
    injectAppData(instance, settingsProvider.get());
    injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackageContext(instance, contextProvider.get());
  }

  public static void injectAccount(UserSpaceFragment instance, Account account) {
    instance.account = account;
  }

  /**
   * The setter is named for appData, but it stores an AppSettings in the settings field.
   */
  public static void injectAppData(UserSpaceFragment instance, AppSettings settings) {
    instance.settings = settings;
  }

  public static void injectAlertBuilder(UserSpaceFragment instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }

  /**
   * Writes the fragment's context field, despite the setter's name.
   */
  public static void injectPackageContext(UserSpaceFragment instance, Context context) {
    instance.context = context;
  }
}
