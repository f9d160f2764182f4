/*
 * Fills SelfRootManager's settings and package context: injectMembers draws one value from each
 * provider and passes it to a public static setter, settings first and context second, so a
 * component can also fill an instance through the setters alone, without an injector object.
 */
package com.privetix.jallevo.download;

import android.content.Context;

import com.privetix.jallevo.domain.AppSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets SelfRootManager's settings and package context.
 */
public final class SelfRootManagerMembersInjector implements MembersInjector<SelfRootManager> {
  private final Provider<AppSettings> appDataProvider;

  private final Provider<Context> contextProvider;

  public SelfRootManagerMembersInjector(Provider<AppSettings> appDataProvider, Provider<Context> contextProvider) {
    this.appDataProvider = appDataProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SelfRootManager> create(Provider<AppSettings> appDataProvider, Provider<Context> contextProvider) {
    return new SelfRootManagerMembersInjector(appDataProvider, contextProvider);
  }

  @Override
  public void injectMembers(SelfRootManager instance) {
    // Each provider is asked once per injected instance; the two fields do not depend on each
    // other, so the order only fixes which provider runs first.
    injectAppData(instance, appDataProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectAppData(SelfRootManager instance, AppSettings appData) {
    instance.appData = appData;
  }

  public static void injectContext(SelfRootManager instance, Context context) {
    instance.context = context;
  }
}
