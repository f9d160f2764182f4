/*
 * Adapts AppModule.provideRotationManager into a Factory. get() calls provideInstance, which reads
 * a Context and hands it to the static proxy; the proxy calls the module and null-checks the
 * result. The module builds with new, so each get() returns a distinct RotationManager.
 */
package com.privetix.paidashicore.di.provider;

import android.content.Context;

import com.privetix.paidashicore.device.manager.RotationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RotationManager from AppModule using the Context from contextProvider. Each get() asks
 * the provider again, and nothing is cached here.
 */
public final class RotationManagerFactory implements Factory<RotationManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public RotationManagerFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RotationManager get() {
    return provideInstance(module, contextProvider);
  }

  public static RotationManager provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is requested anew on every call, before the module runs.
    return proxyProvideRotationManager(module, contextProvider.get());
  }

  public static RotationManagerFactory create(AppModule module, Provider<Context> contextProvider) {
    return new RotationManagerFactory(module, contextProvider);
  }

  public static RotationManager proxyProvideRotationManager(AppModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null, so no null manager
    // is handed out.
    return Preconditions.checkNotNull(instance.provideRotationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
