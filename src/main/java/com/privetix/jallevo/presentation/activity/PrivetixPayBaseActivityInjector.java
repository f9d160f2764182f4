/*
 * Injects only the alert builder into this pay base activity. The provider is read afresh on each
 * injectMembers call and the value is handed to ActivityMembers.injectAlertBuilder; create wraps
 * the constructor.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivetixPayBaseActivityInjector implements MembersInjector<PrivetixPayBaseActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  public PrivetixPayBaseActivityInjector(Provider<AlertBuilder> alertBuilderProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<PrivetixPayBaseActivity> create(Provider<AlertBuilder> alertBuilderProvider) {
    return new PrivetixPayBaseActivityInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(PrivetixPayBaseActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
  }
}
