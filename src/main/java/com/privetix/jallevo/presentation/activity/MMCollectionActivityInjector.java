/*
 * Dagger members injector for MMCollectionActivity. Its single job is to take one AlertBuilder
 * from its provider on every injectMembers call and pass it with the activity to
 * ActivityMembers.injectAlertBuilder. create is a static factory around the constructor.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.common.core.dialog.AlertBuilder;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class MMCollectionActivityInjector implements MembersInjector<MMCollectionActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;

  public MMCollectionActivityInjector(Provider<AlertBuilder> alertBuilderProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
  }

  public static MembersInjector<MMCollectionActivity> create(Provider<AlertBuilder> alertBuilderProvider) {
    return new MMCollectionActivityInjector(alertBuilderProvider);
  }

  @Override
  public void injectMembers(MMCollectionActivity instance) {
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
  }
}
