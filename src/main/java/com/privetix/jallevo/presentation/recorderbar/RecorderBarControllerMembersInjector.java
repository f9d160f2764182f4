/*
 * Dagger members injector for RecorderBarController: it keeps a provider for the package context
 * and, when injectMembers runs, writes the context it gets from that provider into the
 * controller's package-private context field.
 */
package com.privetix.jallevo.presentation.recorderbar;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecorderBarControllerMembersInjector implements MembersInjector<RecorderBarController> {
  private final Provider<Context> contextProvider;

  public RecorderBarControllerMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<RecorderBarController> create(Provider<Context> contextProvider) {
    return new RecorderBarControllerMembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(RecorderBarController instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * The static form lets generated components set the field directly, without creating an
   * injector.
   */
  public static void injectContext(RecorderBarController instance, Context context) {
    instance.context = context;
  }
}
