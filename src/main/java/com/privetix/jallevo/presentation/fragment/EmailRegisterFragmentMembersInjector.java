/*
 * Injects an EmailRegisterFragment with two values: the AlertBuilder, written through the shared
 * parent helper, and a package Context, assigned directly. Both providers are kept from
 * construction and asked again on each injection.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailRegisterFragmentMembersInjector
    implements MembersInjector<EmailRegisterFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> packageContextProvider;

  public EmailRegisterFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Context> packageContextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<EmailRegisterFragment> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Context> packageContextProvider) {
    return new EmailRegisterFragmentMembersInjector(alertBuilderProvider, packageContextProvider);
  }

  /**
   * The parent's field is set first, then the fragment's own; get() runs on every call, so each
   * fragment injected by one injector receives whatever the provider yields at that moment.
   */
  @Override
  public void injectMembers(EmailRegisterFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    instance.packageContext = packageContextProvider.get();
  }

  public static void injectPackageContext(
      EmailRegisterFragment instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
