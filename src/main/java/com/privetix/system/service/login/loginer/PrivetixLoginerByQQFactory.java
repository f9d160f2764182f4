/*
 * Builds PrivetixLoginerByQQ objects for Dagger. Each get call makes a new instance and fills its
 * two Context fields from the providers through the members injector's static setters, application
 * context first. create wraps two providers, and newPrivetixLoginerByQQ skips injection.
 */
package com.privetix.system.service.login.loginer;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrivetixLoginerByQQFactory implements Factory<PrivetixLoginerByQQ> {
  private final Provider<Context> applicatonContextProvider;

  private final Provider<Context> packageContextProvider;

  public PrivetixLoginerByQQFactory(
      Provider<Context> applicatonContextProvider, Provider<Context> packageContextProvider) {
    this.applicatonContextProvider = applicatonContextProvider;
    this.packageContextProvider = packageContextProvider;
  }

  @Override
  public PrivetixLoginerByQQ get() {
    return provideInstance(applicatonContextProvider, packageContextProvider);
  }

  /**
   * Calls each provider once per instance, so a provider that makes new contexts gives each
   * instance its own.
   */
  public static PrivetixLoginerByQQ provideInstance(
      Provider<Context> applicatonContextProvider, Provider<Context> packageContextProvider) {
    PrivetixLoginerByQQ instance = new PrivetixLoginerByQQ();
    PrivetixLoginerByQQMembersInjector.injectApplicatonContext(instance, applicatonContextProvider.get());
    PrivetixLoginerByQQMembersInjector.injectPackageContext(instance, packageContextProvider.get());
    return instance;
  }

  public static PrivetixLoginerByQQFactory create(
      Provider<Context> applicatonContextProvider, Provider<Context> packageContextProvider) {
    return new PrivetixLoginerByQQFactory(applicatonContextProvider, packageContextProvider);
  }

  /**
   * Returns an instance whose two context fields are still null; the caller must inject them.
   */
  public static PrivetixLoginerByQQ newPrivetixLoginerByQQ() {
    return new PrivetixLoginerByQQ();
  }
}
