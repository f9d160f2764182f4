/*
 * Fills an ImageHelper's three injected fields from providers. injectMembers asks each provider
 * once per call, in the order settings, account, package context. It writes the results straight
 * into the fields, which ImageHelper keeps package-private in the same package. The static inject
 * methods each set one field without a provider, for component code that already holds the value.
 */
package com.privetix.jallevo.events;

import android.content.Context;

import com.privetix.jallevo.domain.AppSettings;
import com.privetix.system.service.account.IAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ImageHelper's settings, account and package context.
 */
public final class ImageHelperMembersInjector implements MembersInjector<ImageHelper> {
  private final Provider<AppSettings> appDataProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<Context> packageContextProvider;

  public ImageHelperMembersInjector(Provider<AppSettings> appDataProvider,
      Provider<IAccount> accountProvider, Provider<Context> packageContextProvider) {
    this.appDataProvider = appDataProvider;
    this.accountProvider = accountProvider;
    this.packageContextProvider = packageContextProvider;
  }

  /**
   * Like the constructor, it only keeps the providers; none of them is called until injectMembers
   * runs.
   */
  public static MembersInjector<ImageHelper> create(Provider<AppSettings> appDataProvider,
      Provider<IAccount> accountProvider, Provider<Context> packageContextProvider) {
    return new ImageHelperMembersInjector(appDataProvider, accountProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(ImageHelper instance) {
    // If a provider throws here, the fields after it stay unset.
    injectAppData(instance, appDataProvider.get());
    injectAccount(instance, accountProvider.get());
    injectPackageContext(instance, packageContextProvider.get());
  }

  public static void injectAppData(ImageHelper instance, AppSettings appData) {
    instance.appData = appData;
  }

  public static void injectAccount(ImageHelper instance, IAccount account) {
    instance.account = account;
  }

  public static void injectPackageContext(ImageHelper instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
