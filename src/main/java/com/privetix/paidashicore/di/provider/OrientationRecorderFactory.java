/*
 * Adapts AppModule.provideOrientationRecorder into a Factory with no other dependencies. get()
 * runs provideInstance, which calls the static proxy, and the proxy invokes the module and
 * null-checks the result. The module method uses new, so every get() returns a separate
 * OrientationRecorder.
 */
package com.privetix.paidashicore.di.provider;

import com.privetix.paidashicore.device.manager.OrientationRecorder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies OrientationRecorder from AppModule. Each get() calls the module again, and nothing is
 * cached here.
 */
public final class OrientationRecorderFactory implements Factory<OrientationRecorder> {
  private final AppModule module;

  public OrientationRecorderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public OrientationRecorder get() {
    return provideInstance(module);
  }

  public static OrientationRecorder provideInstance(AppModule module) {
    return proxyProvideOrientationRecorder(module);
  }

  public static OrientationRecorderFactory create(AppModule module) {
    return new OrientationRecorderFactory(module);
  }

  public static OrientationRecorder proxyProvideOrientationRecorder(AppModule instance) {
    // A null from the module raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideOrientationRecorder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
