/*
 * Turns AppModule.provideAccount into a Factory for Account. get() hands off to the static
 * provideInstance, which pulls the preferences from the provider and passes them to
 * proxyProvideAccount. That proxy calls the module and rejects a null result, and create() pairs a
 * module with a preferences provider.
 */
package com.privetix.paidashicore.di.provider;

import android.content.SharedPreferences;

import com.privetix.paidashicore.bean.Account;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies Account from AppModule using the SharedPreferences from userPrefsProvider. Each get()
 * asks the provider again, and nothing is cached here.
 */
public final class AccountProviderFactory implements Factory<Account> {
  private final AppModule module;

  private final Provider<SharedPreferences> userPrefsProvider;

  public AccountProviderFactory(AppModule module, Provider<SharedPreferences> userPrefsProvider) {
    this.module = module;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public Account get() {
    return provideInstance(module, userPrefsProvider);
  }

  public static Account provideInstance(AppModule module, Provider<SharedPreferences> userPrefsProvider) {
    // The preferences are fetched on every call, and AppModule wraps them in a new Account each
    // time.
    return proxyProvideAccount(module, userPrefsProvider.get());
  }

  public static AccountProviderFactory create(AppModule module, Provider<SharedPreferences> userPrefsProvider) {
    return new AccountProviderFactory(module, userPrefsProvider);
  }

  public static Account proxyProvideAccount(AppModule instance, SharedPreferences userPrefs) {
    // If the module returns null, checkNotNull throws NullPointerException with this message, so
    // get() never hands out a null Account.
    return Preconditions.checkNotNull(instance.provideAccount(userPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
