/*
 * Fills a ShareViewActivity with an alert builder and an AppSettings value from two Dagger
 * providers. injectMembers reads both on each call, the alert builder goes through
 * ActivityMembers, and injectAppData sets the settings without a provider.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.jallevo.domain.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareViewActivityInjector implements MembersInjector<ShareViewActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<AppSettings> appDataProvider;

  public ShareViewActivityInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<AppSettings> appDataProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.appDataProvider = appDataProvider;
  }

  public static MembersInjector<ShareViewActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<AppSettings> appDataProvider) {
    return new ShareViewActivityInjector(alertBuilderProvider, appDataProvider);
  }

  @Override
  public void injectMembers(ShareViewActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // The AppSettings value is stored in the field named appData.
    instance.appData = appDataProvider.get();
  }

  public static void injectAppData(ShareViewActivity instance, AppSettings appData) {
    instance.appData = appData;
  }
}
