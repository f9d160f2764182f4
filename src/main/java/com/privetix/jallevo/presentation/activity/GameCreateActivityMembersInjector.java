/*
 * Dagger members injector for a GameCreateActivity whose only injected dependency is an alert
 * builder, which it passes to ActivityMembers.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameCreateActivityMembersInjector implements MembersInjector<GameCreateActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  public GameCreateActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<GameCreateActivity> create(
      Provider<AlertBuilder> alertBuilderProvider) {
    return new GameCreateActivityMembersInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(GameCreateActivity instance) {
    // Each call asks the provider again, so injecting the same activity twice may replace its
    // alert builder with a new object.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
  }
}
