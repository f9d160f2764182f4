/*
 * Dagger members injector for a GameIDSelectActivity. It keeps one alert builder provider and uses
 * it only inside injectMembers.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameIDSelectActivityMembersInjector implements MembersInjector<GameIDSelectActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  public GameIDSelectActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<GameIDSelectActivity> create(
      Provider<AlertBuilder> alertBuilderProvider) {
    // create is a thin wrapper over the constructor and does not call the provider.
    return new GameIDSelectActivityMembersInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(GameIDSelectActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
  }
}
