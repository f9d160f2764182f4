/*
 * Dagger members injector that fills a GameSearchActivity from three providers. injectMembers
 * hands an alert builder to ActivityMembers, then stores a DataManager and a Context through two
 * static setters. Each provider is asked once per call.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.jallevo.download.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameSearchActivityMembersInjector implements MembersInjector<GameSearchActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<DataManager> dataManagerProvider;
  private final Provider<Context> contextProvider;

  public GameSearchActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<DataManager> dataManagerProvider, Provider<Context> contextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GameSearchActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<DataManager> dataManagerProvider,
      Provider<Context> contextProvider) {
    return new GameSearchActivityMembersInjector(alertBuilderProvider, dataManagerProvider, contextProvider);
  }

  public static void injectDataManager(GameSearchActivity instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }

  /**
   * Spelled injectPackagecontext with a lowercase c, so callers must use that exact name. It fills
   * the packageContext field.
   */
  public static void injectPackagecontext(GameSearchActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }

  @Override
  public void injectMembers(GameSearchActivity instance) {
    // The two setters after the ActivityMembers call write separate fields, so swapping them would
    // not change the result.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectDataManager(instance, dataManagerProvider.get());
    injectPackagecontext(instance, contextProvider.get());
  }
}
