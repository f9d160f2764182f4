/*
 * Fills the three injected fields of a BaseVideoFragment. injectMembers pulls one value from each
 * provider, in the order account, dialog host, package context, and writes each through a static
 * setter. create builds the injector without calling the constructor, and callers can use the
 * static setters to set a single field directly.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.content.Context;
import com.privetix.framework.beans.dialog.DialogHost;
import com.privetix.paidashicore.bean.Account;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the "my video" pages with the account, the dialog host and the package context.
 */
public final class BaseVideoFragmentMembersInjector implements MembersInjector<BaseVideoFragment> {
  private final Provider<Account> userInfoProvider;
  private final Provider<DialogHost> sessionStoreProvider;
  private final Provider<Context> packageContextProvider;

  /**
   * Only stores the providers; no value is fetched until injectMembers runs.
   */
  public BaseVideoFragmentMembersInjector(
      Provider<Account> userInfoProvider,
      Provider<DialogHost> sessionStoreProvider,
      Provider<Context> packageContextProvider) {
    this.userInfoProvider = userInfoProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<BaseVideoFragment> create(
      Provider<Account> userInfoProvider,
      Provider<DialogHost> sessionStoreProvider,
      Provider<Context> packageContextProvider) {
    return new BaseVideoFragmentMembersInjector(userInfoProvider, sessionStoreProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(BaseVideoFragment instance) {
    // Each injection calls get again, so whether fragments share an instance depends on how each
    // provider is scoped.
    injectUserInfo(instance, userInfoProvider.get());
    injectSessionStore(instance, sessionStoreProvider.get());
    injectPackageContext(instance, packageContextProvider.get());
  }

  public static void injectUserInfo(BaseVideoFragment instance, Account userInfo) {
    instance.userInfo = userInfo;
  }

  public static void injectSessionStore(BaseVideoFragment instance, DialogHost sessionStore) {
    instance.sessionStore = sessionStore;
  }

  public static void injectPackageContext(BaseVideoFragment instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
