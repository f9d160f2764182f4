/*
 * Fills a GuidelineActivity's alert builder from a Provider through the shared ActivityMembers
 * helper. That is its only field, and get() is called once per injection.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidelineActivityInjector implements MembersInjector<GuidelineActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  public GuidelineActivityInjector(Provider<AlertBuilder> alertBuilderProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<GuidelineActivity> create(
      Provider<AlertBuilder> alertBuilderProvider) {
    return new GuidelineActivityInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(GuidelineActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
  }
}
