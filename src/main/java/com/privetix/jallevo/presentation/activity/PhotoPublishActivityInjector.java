/*
 * Fills a PhotoPublishActivity's alert builder through ActivityMembers and its packageContext
 * through the static setter below. Each provider's get() is called once per injection.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoPublishActivityInjector implements MembersInjector<PhotoPublishActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Context> packageContextProvider;

  public PhotoPublishActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packageContextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<PhotoPublishActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Context> packageContextProvider) {
    return new PhotoPublishActivityInjector(alertBuilderProvider, packageContextProvider);
  }

  @Override
  public void injectMembers(PhotoPublishActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackageContext(instance, packageContextProvider.get());
  }

  /**
   * Public and static so the field can be set without building this injector.
   */
  public static void injectPackageContext(PhotoPublishActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
