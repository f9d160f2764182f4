package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.paidashicore.bean.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills a PublishManagerActivity with an alert builder, an account and a package context.
 * injectMembers sets the alert builder through ActivityMembers and the other two through static
 * setters here. Each provider's get() is called once per injection.
 */
public final class PublishManagerActivityInjector implements MembersInjector<PublishManagerActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Account> accountProvider;
  private final Provider<Context> packageContextProvider;

  public PublishManagerActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Account> accountProvider, Provider<Context> packageContextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.accountProvider = accountProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<PublishManagerActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Account> accountProvider,
      Provider<Context> packageContextProvider) {
    return new PublishManagerActivityInjector(alertBuilderProvider, accountProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(PublishManagerActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // The account is read from its provider at injection time, not when this injector is created.
    injectAccount(instance, accountProvider.get());
    injectPackageContext(instance, packageContextProvider.get());
  }

  public static void injectAccount(PublishManagerActivity instance, Account account) {
    instance.account = account;
  }

  /**
   * Writes the packageContext field directly.
   */
  public static void injectPackageContext(PublishManagerActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
