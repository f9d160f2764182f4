/*
 * Fills MultiAccountManager's package context from a provider: injectMembers draws one context and
 * hands it to the static setter, which a component can also call directly with a context it
 * already holds.
 */
package com.privetix.jallevo.download;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets MultiAccountManager's package context.
 */
public final class MultiAccountManagerMembersInjector implements MembersInjector<MultiAccountManager> {
  private final Provider<Context> packageContextProvider;

  public MultiAccountManagerMembersInjector(Provider<Context> packageContextProvider) {
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<MultiAccountManager> create(Provider<Context> packageContextProvider) {
    return new MultiAccountManagerMembersInjector(packageContextProvider);
  }

  @Override
  public void injectMembers(MultiAccountManager instance) {
    // The provider is asked anew on every injection, so the field gets whatever the provider
    // yields at that moment.
    injectPackageContext(instance, packageContextProvider.get());
  }

  public static void injectPackageContext(MultiAccountManager instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
