/*
 * Sets the alert builder and the DataManager of a NonGameIDSelectActivity as a Dagger
 * MembersInjector, taking one value from each stored provider per injectMembers call.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.jallevo.download.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NonGameIDSelectActivityInjector
    implements MembersInjector<NonGameIDSelectActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<DataManager> dataManagerProvider;

  public NonGameIDSelectActivityInjector(
      Provider<AlertBuilder> alertBuilderProvider, Provider<DataManager> dataManagerProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<NonGameIDSelectActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<DataManager> dataManagerProvider) {
    return new NonGameIDSelectActivityInjector(alertBuilderProvider, dataManagerProvider);
  }

  /**
   * Assigns dataManager directly, so a null from the provider is stored without a check.
   */
  public static void injectDataManager(
      NonGameIDSelectActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  @Override
  public void injectMembers(NonGameIDSelectActivity instance) {
    // The alert builder goes through ActivityMembers's static setter, and the data manager through
    // this class's own setter.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
  }
}
