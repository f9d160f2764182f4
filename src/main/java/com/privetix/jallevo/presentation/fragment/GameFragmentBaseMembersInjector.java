/*
 * Injects a GameFragmentBase with an AlertBuilder and two Context fields, context and
 * packageContext, each from its own provider, so the two fields can hold different objects. Its
 * static setters also serve the injectors of subclasses, which reuse them to fill these inherited
 * fields.
 */
package com.privetix.jallevo.presentation.fragment;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.privetixPublisher.component.gameSort.GameFragmentBase;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameFragmentBaseMembersInjector
    implements MembersInjector<GameFragmentBase> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> packageContextProvider;

  /**
   * The two Context parameters have the same type, so swapping them still compiles but crosses the
   * fields.
   */
  public GameFragmentBaseMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packageContextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.contextProvider = contextProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<GameFragmentBase> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> contextProvider,
      Provider<Context> packageContextProvider) {
    return new GameFragmentBaseMembersInjector(
        alertBuilderProvider, contextProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(GameFragmentBase instance) {
    InjectingFragmentMembersInjector.injectAlertBuilder(instance, alertBuilderProvider.get());
    instance.context = contextProvider.get();
    instance.packageContext = packageContextProvider.get();
  }

  /**
   * Writes the inherited context field; the GameHistoryFragment and GameHotFragment injectors call
   * this setter and the next one.
   */
  public static void injectContext(GameFragmentBase instance, Context context) {
    instance.context = context;
  }

  public static void injectPackagecontext(GameFragmentBase instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
