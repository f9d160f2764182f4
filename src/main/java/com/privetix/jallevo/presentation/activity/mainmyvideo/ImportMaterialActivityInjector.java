/*
 * Fills an ImportMaterialActivity's injected members. injectMembers takes an alert builder and a
 * context from the providers, passes the alert builder to ActivityMembers' setter for the base
 * activity's field and sets packagecontext itself. create is a static factory over the
 * constructor.
 */
package com.privetix.jallevo.presentation.activity.mainmyvideo;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.jallevo.presentation.activity.ActivityMembers;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects ImportMaterialActivity with an alert builder through ActivityMembers and a package
 * context.
 */
public final class ImportMaterialActivityInjector implements MembersInjector<ImportMaterialActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<Context> packagecontextProvider;

  public ImportMaterialActivityInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packagecontextProvider = packagecontextProvider;
  }

  public static MembersInjector<ImportMaterialActivity> create(
      Provider<AlertBuilder> alertBuilderProvider, Provider<Context> packagecontextProvider) {
    return new ImportMaterialActivityInjector(alertBuilderProvider, packagecontextProvider);
  }

  @Override
  public void injectMembers(ImportMaterialActivity instance) {
    // The base activity's member is set first, then this activity's own field.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackagecontext(instance, packagecontextProvider.get());
  }

  /**
   * Static, so a caller holding an activity and a context can set the field without building an
   * injector.
   */
  public static void injectPackagecontext(ImportMaterialActivity instance, Context packagecontext) {
    instance.packagecontext = packagecontext;
  }
}
