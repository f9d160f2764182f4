/*
 * Sets the alert builder of a MarketActivity as a Dagger MembersInjector. Each injectMembers call
 * takes one value from the stored provider and passes it to ActivityMembers's static setter.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MarketActivityInjector implements MembersInjector<MarketActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  public MarketActivityInjector(Provider<AlertBuilder> alertBuilderProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<MarketActivity> create(
      Provider<AlertBuilder> alertBuilderProvider) {
    return new MarketActivityInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(MarketActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
  }
}
