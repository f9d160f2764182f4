/*
 * Fills a PreviewStoryActivity's alert builder through ActivityMembers and its packageContext
 * through the static setter below. Each provider's get() is called once per injection.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewStoryActivityInjector implements MembersInjector<PreviewStoryActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Context> packageContextProvider;

  public PreviewStoryActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<PreviewStoryActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Context> packageContextProvider) {
    return new PreviewStoryActivityInjector(alertBuilderProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(PreviewStoryActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackageContext(instance, packageContextProvider.get());
  }

  /**
   * Public and static so the field can be set without building this injector.
   */
  public static void injectPackageContext(PreviewStoryActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
