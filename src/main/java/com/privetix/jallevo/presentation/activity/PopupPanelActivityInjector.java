/*
 * Fills a PopupPanelActivity's alert builder twice. It first sets it through the shared
 * ActivityMembers helper and then through this class's own setter, calling the provider's get()
 * for each write.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PopupPanelActivityInjector implements MembersInjector<PopupPanelActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  public PopupPanelActivityInjector(Provider<AlertBuilder> alertBuilderProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<PopupPanelActivity> create(
      Provider<AlertBuilder> alertBuilderProvider) {
    return new PopupPanelActivityInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(PopupPanelActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // A second get() call; with an unscoped provider this alertBuilder field holds a different
    // instance from the one ActivityMembers set.
    injectAlertBuilder(instance, alertBuilderProvider.get());
  }

  public static void injectAlertBuilder(PopupPanelActivity instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }
}
