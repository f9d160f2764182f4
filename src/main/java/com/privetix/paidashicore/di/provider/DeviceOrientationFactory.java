/*
 * Adapts AppModule.provideDeviceOrientation into a Factory for CameraOrientationSensor. get()
 * calls the static provideInstance, which reads a Context and hands it to
 * proxyProvideDeviceOrientation; that proxy invokes the module and null-checks the result. The
 * static methods let callers build a sensor without a factory object.
 */
package com.privetix.paidashicore.di.provider;

import android.content.Context;

import com.privetix.paidashicore.device.manager.CameraOrientationSensor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CameraOrientationSensor from AppModule using the Context from contextProvider. Each
 * get() asks the provider again, and nothing is cached here.
 */
public final class DeviceOrientationFactory implements Factory<CameraOrientationSensor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public DeviceOrientationFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraOrientationSensor get() {
    return provideInstance(module, contextProvider);
  }

  public static CameraOrientationSensor provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched on every call, so each sensor is built over whatever Context the
    // provider returns at that moment.
    return proxyProvideDeviceOrientation(module, contextProvider.get());
  }

  public static DeviceOrientationFactory create(AppModule module, Provider<Context> contextProvider) {
    return new DeviceOrientationFactory(module, contextProvider);
  }

  public static CameraOrientationSensor proxyProvideDeviceOrientation(AppModule instance, Context context) {
    // Throws NullPointerException with this message if the module returns null, so no null sensor
    // reaches an injection site.
    return Preconditions.checkNotNull(instance.provideDeviceOrientation(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
