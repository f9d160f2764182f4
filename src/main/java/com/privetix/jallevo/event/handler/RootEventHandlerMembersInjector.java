/*
 * Assigns RootEventHandler's two injected fields from their providers. injectMembers fetches the
 * context, then the SelfRootManager, and hands each to a static setter. Each setter writes one
 * package-visible field directly, and can also be called alone to set just that field.
 */
package com.privetix.jallevo.event.handler;

import android.content.Context;

import com.privetix.jallevo.download.SelfRootManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RootEventHandlerMembersInjector implements MembersInjector<RootEventHandler> {
  private final Provider<Context> contextProvider;
  private final Provider<SelfRootManager> rootCheckManagerProvider;

  public RootEventHandlerMembersInjector(Provider<Context> contextProvider, Provider<SelfRootManager> rootCheckManagerProvider) {  
    this.contextProvider = contextProvider;
    this.rootCheckManagerProvider = rootCheckManagerProvider;
  }

  public static MembersInjector<RootEventHandler> create(Provider<Context> contextProvider, Provider<SelfRootManager> rootCheckManagerProvider) {    return new RootEventHandlerMembersInjector(contextProvider, rootCheckManagerProvider);
  }

  @Override
  public void injectMembers(RootEventHandler instance) {
    // Each injectMembers call runs get() once on each provider; whether that yields a new or a
    // shared object depends on the provider.
    injectContext(instance, contextProvider.get());
    injectRootCheckManager(instance, rootCheckManagerProvider.get());
  }

  public static void injectContext(RootEventHandler instance, Context context) {
    instance.context = context;
  }

  public static void injectRootCheckManager(RootEventHandler instance, SelfRootManager rootCheckManager) {
    instance.rootCheckManager = rootCheckManager;
  }
}
