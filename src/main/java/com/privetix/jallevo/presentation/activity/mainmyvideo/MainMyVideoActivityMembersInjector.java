/*
 * Sets the Account on a MainMyVideoActivity. injectMembers asks userInfoProvider for a value each
 * time it runs and writes it through the static injectUserInfo, which callers can also use
 * directly.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import com.privetix.paidashicore.bean.Account;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the hub with the signed-in account.
 */
public final class MainMyVideoActivityMembersInjector implements MembersInjector<MainMyVideoActivity> {
  private final Provider<Account> userInfoProvider;

  public MainMyVideoActivityMembersInjector(
      Provider<Account> userInfoProvider) {
    this.userInfoProvider = userInfoProvider;
  }

  public static MembersInjector<MainMyVideoActivity> create(
      Provider<Account> userInfoProvider) {
    return new MainMyVideoActivityMembersInjector(userInfoProvider);
  }

  @Override
  public void injectMembers(MainMyVideoActivity instance) {
    // Each call to get may return the same Account or a new one, depending on how the provider is
    // scoped.
    injectUserInfo(instance, userInfoProvider.get());
  }

  public static void injectUserInfo(MainMyVideoActivity instance, Account userInfo) {
    instance.userInfo = userInfo;
  }
}
