/*
 * Fills a SingleVideoFullScreenPlayerActivity with an alert builder and a Player from two Dagger
 * providers. create or the constructor keeps the providers, and injectMembers reads both each
 * time, passing the alert builder to the ActivityMembers helper.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.system.service.Player;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SingleVideoFullScreenPlayerActivityInjector implements MembersInjector<SingleVideoFullScreenPlayerActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Player> playerProvider;

  public SingleVideoFullScreenPlayerActivityInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Player> playerProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.playerProvider = playerProvider;
  }

  public static MembersInjector<SingleVideoFullScreenPlayerActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Player> playerProvider) {
    return new SingleVideoFullScreenPlayerActivityInjector(alertBuilderProvider, playerProvider);
  }

  @Override
  public void injectMembers(SingleVideoFullScreenPlayerActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // player receives the Player binding on every injection. injectPlayer sets the same field
    // directly, with no null check.
    instance.player = playerProvider.get();
  }

  public static void injectPlayer(SingleVideoFullScreenPlayerActivity instance, Player player) {
    instance.player = player;
  }
}
