/*
 * Injects a GameHistoryFragment by routing every value through the parent injectors' static
 * helpers: the AlertBuilder through InjectingFragmentMembersInjector, and both Context values
 * through GameFragmentBaseMembersInjector. No field of the fragment's own class is written here,
 * so the injector holds exactly the three providers its parents need.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.privetixPublisher.component.gameSort.GameHistoryFragment;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameHistoryFragmentMembersInjector
    implements MembersInjector<GameHistoryFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> packageContextProvider;

  /**
   * Order matters between the two same-typed Context providers: the second feeds context and the
   * third feeds packageContext, and swapping them would still compile.
   */
  public GameHistoryFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packageContextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.contextProvider = contextProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<GameHistoryFragment> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packageContextProvider) {
    return new GameHistoryFragmentMembersInjector(
        alertBuilderProvider, contextProvider, packageContextProvider);
  }

  /**
   * Sets the top parent's field first, then GameFragmentBase's two.
   */
  @Override
  public void injectMembers(GameHistoryFragment instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    GameFragmentBaseMembersInjector.injectContext(instance, contextProvider.get());
    GameFragmentBaseMembersInjector.injectPackagecontext(instance, packageContextProvider.get());
  }
}
