/*
 * Fills RootActivity's injected fields from three providers. injectMembers takes one value from
 * each provider per call and writes them in order: the alert builder through ActivityMembers, the
 * other two through this class's static setters. The setters write RootActivity's package-private
 * fields directly, which the language allows only from the same package.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.jallevo.download.SelfRootManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates: fills RootActivity's alert builder (through
 * ActivityMembers), package context and root check manager.
 */
public final class RootActivityMembersInjector implements MembersInjector<RootActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  private final Provider<Context> packagecontextProvider;

  private final Provider<SelfRootManager> rootCheckManagerProvider;

  public RootActivityMembersInjector(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider, Provider<SelfRootManager> rootCheckManagerProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.packagecontextProvider = packagecontextProvider;
    this.rootCheckManagerProvider = rootCheckManagerProvider;
  }

  /**
   * Static factory that only calls the constructor.
   */
  public static MembersInjector<RootActivity> create(Provider<AlertBuilder> alertBuilderProvider,
      Provider<Context> packagecontextProvider, Provider<SelfRootManager> rootCheckManagerProvider) {
    return new RootActivityMembersInjector(
        alertBuilderProvider, packagecontextProvider, rootCheckManagerProvider);
  }

  @Override
  public void injectMembers(RootActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    injectPackagecontext(instance, packagecontextProvider.get());
    injectRootCheckManager(instance, rootCheckManagerProvider.get());
  }

  /**
   * Static, so it can be used without an injector instance; it writes the field directly.
   */
  public static void injectPackagecontext(RootActivity instance, Context packagecontext) {
    instance.packagecontext = packagecontext;
  }

  public static void injectRootCheckManager(RootActivity instance, SelfRootManager rootCheckManager) {
    instance.rootCheckManager = rootCheckManager;
  }
}
