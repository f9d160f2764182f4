/*
 * Injects a GameHotFragment with the three values its GameFragmentBase parent needs, plus a
 * DataManager of its own. Inherited fields go through the parent injectors' static helpers, and
 * only dataManager is assigned directly. Every provider is stored at construction and read again
 * on each injectMembers call.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.privetixPublisher.component.gameSort.GameHotFragment;
import com.privetix.jallevo.download.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameHotFragmentMembersInjector
    implements MembersInjector<GameHotFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> packageContextProvider;

  private final Provider<DataManager> dataManagerProvider;

  /**
   * Argument order decides the fields: the second and third parameters are both Context, so
   * exchanging them compiles without any error.
   */
  public GameHotFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packageContextProvider,
      Provider<DataManager> dataManagerProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.contextProvider = contextProvider;
    this.packageContextProvider = packageContextProvider;
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<GameHotFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packageContextProvider,
      Provider<DataManager> dataManagerProvider) {
    return new GameHotFragmentMembersInjector(
        alertBuilderProvider, contextProvider, packageContextProvider, dataManagerProvider);
  }

  /**
   * Parent-level fields are filled before dataManager, following the class hierarchy from the top
   * down; a null DataManager from the provider is stored without a check.
   */
  @Override
  public void injectMembers(GameHotFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    GameFragmentBaseMembersInjector.injectContext(instance, contextProvider.get());
    GameFragmentBaseMembersInjector.injectPackagecontext(instance, packageContextProvider.get());
    instance.dataManager = dataManagerProvider.get();
  }

  /**
   * Sets just dataManager and leaves the inherited fields as they were.
   */
  public static void injectDataManager(GameHotFragment instance, DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
