/*
 * Fills an ImportPhotoActivity's alert builder through ActivityMembers and its packagecontext
 * field through its own static setter. Each provider's get() is called once per injection, in that
 * order.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportPhotoActivityInjector implements MembersInjector<ImportPhotoActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Context> packagecontextProvider;

  public ImportPhotoActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<ImportPhotoActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Context> packagecontextProvider) {
    return new ImportPhotoActivityInjector(alertBuilderProvider, packagecontextProvider);
  }

  @Override
  public void injectMembers(ImportPhotoActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackagecontext(instance, packagecontextProvider.get());
  }

  /**
   * The lowercase "packagecontext" matches the field this writes on ImportPhotoActivity.
   */
  public static void injectPackagecontext(ImportPhotoActivity instance, Context packagecontext) {
    instance.packagecontext = packagecontext;
  }
}
