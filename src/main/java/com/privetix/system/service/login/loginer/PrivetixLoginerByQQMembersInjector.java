/*
 * Fills the two Context fields of an existing PrivetixLoginerByQQ. injectMembers asks both
 * providers for a value on each call and writes the values through the static setters. Those
 * setters assign the package-private fields directly, so this class must live in the same package.
 */
package com.privetix.system.service.login.loginer;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivetixLoginerByQQMembersInjector implements MembersInjector<PrivetixLoginerByQQ> {
  private final Provider<Context> applicatonContextProvider;

  private final Provider<Context> packageContextProvider;

  public PrivetixLoginerByQQMembersInjector(
      Provider<Context> applicatonContextProvider, Provider<Context> packageContextProvider) {
    this.applicatonContextProvider = applicatonContextProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<PrivetixLoginerByQQ> create(
      Provider<Context> applicatonContextProvider, Provider<Context> packageContextProvider) {
    return new PrivetixLoginerByQQMembersInjector(applicatonContextProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(PrivetixLoginerByQQ instance) {
    injectApplicatonContext(instance, applicatonContextProvider.get());
    injectPackageContext(instance, packageContextProvider.get());
  }

  /**
   * The factory uses this as well; it overwrites any value already set, and a null passed in is
   * stored as is.
   */
  public static void injectApplicatonContext(PrivetixLoginerByQQ instance, Context applicatonContext) {
    instance.applicatonContext = applicatonContext;
  }

  public static void injectPackageContext(PrivetixLoginerByQQ instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
