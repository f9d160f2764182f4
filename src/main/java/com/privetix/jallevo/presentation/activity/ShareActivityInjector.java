/*
 * Injector for ShareActivity that sets nothing but the alert builder. On each injectMembers it
 * gets one value from the provider and passes it to the ActivityMembers helper.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareActivityInjector implements MembersInjector<ShareActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  public ShareActivityInjector(Provider<AlertBuilder> alertBuilderProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<ShareActivity> create(Provider<AlertBuilder> alertBuilderProvider) {
    return new ShareActivityInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(ShareActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
  }
}
