/*
 * Injects the single AlertBuilder field of InjectingFragment, the type every other fragment
 * injector here passes its instance to. Its static injectAlertBuilder is the helper those
 * injectors call to fill this shared field.
 */
package com.privetix.jallevo.presentation.fragment;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class InjectingFragmentMembersInjector
    implements MembersInjector<InjectingFragment> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  public InjectingFragmentMembersInjector(
      Provider<AlertBuilder> alertBuilderProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<InjectingFragment> create(
      Provider<AlertBuilder> alertBuilderProvider) {
    return new InjectingFragmentMembersInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(InjectingFragment instance) {
    instance.alertBuilder = alertBuilderProvider.get();
  }

  /**
   * Assigns the given builder directly; it accepts any InjectingFragment subtype, which is how
   * subclass injectors reach the field.
   */
  public static void injectAlertBuilder(InjectingFragment instance, AlertBuilder alertBuilder) {
    instance.alertBuilder = alertBuilder;
  }
}
