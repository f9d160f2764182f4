/*
 * Follows Dagger's generated factory layout: get() calls the static provideInstance(), which takes
 * one Account from the provider and passes it to proxyProvideIAccount().
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.bean.Account;
import com.privetix.system.service.account.IAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IAccount from AppModule using the Account from accountProvider. Each get() asks the
 * provider again, and nothing is cached here.
 */
public final class AccountFactory implements Factory<IAccount> {
  private final AppModule module;

  private final Provider<Account> accountProvider;

  public AccountFactory(AppModule module, Provider<Account> accountProvider) {
    this.module = module;
    this.accountProvider = accountProvider;
  }

  @Override
  public IAccount get() {
    return provideInstance(module, accountProvider);
  }

  public static IAccount provideInstance(AppModule module, Provider<Account> accountProvider) {
    // accountProvider.get() runs on every call, so whether the same Account comes back depends on
    // that provider.
    return proxyProvideIAccount(module, accountProvider.get());
  }

  public static AccountFactory create(AppModule module, Provider<Account> accountProvider) {
    return new AccountFactory(module, accountProvider);
  }

  public static IAccount proxyProvideIAccount(AppModule instance, Account account) {
    // A null from AppModule.provideIAccount becomes a NullPointerException with this message
    // instead of a null IAccount.
    return Preconditions.checkNotNull(instance.provideIAccount(account), "Cannot return null from a non-@Nullable @Provides method");
  }
}
