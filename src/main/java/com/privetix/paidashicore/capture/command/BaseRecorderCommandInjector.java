/*
 * Dagger members injector that fills BaseRecorderCommand's package-visible fields from three
 * providers. The subclass injectors in this package call its static inject methods too, so these
 * assignments stay in one place.
 */
package com.privetix.paidashicore.capture.command;

import android.content.Context;

import com.privetix.paidashicore.device.manager.RootManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRecorderCommandInjector  implements MembersInjector<BaseRecorderCommand> {
  private final Provider<RootManager> rootManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Context> appContextProvider;

  public BaseRecorderCommandInjector(Provider<RootManager> rootManagerProvider,Provider<Context> contextProvider,Provider<Context> appContextProvider) {
    this.rootManagerProvider = rootManagerProvider;
    this.contextProvider = contextProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Factory matching the constructor; each call returns a new injector over the given providers.
   */
  public static MembersInjector<BaseRecorderCommand> create( Provider<RootManager> rootManagerProvider,Provider<Context> contextProvider,Provider<Context> appContextProvider) {
    return new  BaseRecorderCommandInjector( rootManagerProvider, contextProvider, appContextProvider);
  }


  public static void injectRootManager(BaseRecorderCommand instance, RootManager rootManager) {
    instance.rootManager = rootManager;
  }

  public static void injectContext(BaseRecorderCommand instance,  Context context) {
    instance.context = context;
  }

  public static void injectAppcontext(BaseRecorderCommand instance, Context applicationContext) {
    instance.applicationContext = applicationContext;
  }

  /**
   * Each provider's get() is called once per injected instance, in the order root manager, package
   * context, application context.
   */
  @Override
  public void injectMembers(BaseRecorderCommand instance) {
      injectRootManager(instance,rootManagerProvider.get()) ;
      injectContext(instance, contextProvider.get());
      injectAppcontext(instance,appContextProvider.get()) ;

  }
}
