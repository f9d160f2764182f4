/*
 * Dagger members injector for ScreenRecorderCommand, which must extend BaseRecorderCommand because
 * its base fields are set through BaseRecorderCommandInjector. After those three, it sets the
 * command's orientation, watermark and helper fields from the rotation manager, orientation
 * recorder and root manager providers.
 */
package com.privetix.paidashicore.capture.command;

import android.content.Context;

import com.privetix.paidashicore.device.manager.OrientationRecorder;
import com.privetix.paidashicore.device.manager.RootManager;
import com.privetix.paidashicore.device.manager.RotationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrientationCommandInjector  implements MembersInjector<ScreenRecorderCommand> {
  private final Provider<RootManager> rootManagerProvider;
  private final Provider<Context> contextProvider;
  private final Provider<Context> appContextProvider;
  private final Provider<RotationManager> rotationManagerProvider;
  private final Provider<OrientationRecorder> orientationRecorderProvider;
  /**
   * Provider order matches create(): root manager, package context, application context, rotation
   * manager, orientation recorder.
   */
  public OrientationCommandInjector(Provider<RootManager> rootManagerProvider,Provider<Context> contextProvider,Provider<Context> appContextProvider,Provider<RotationManager> rotationManagerProvider,Provider<OrientationRecorder> orientationRecorderProvider) {
    this.rootManagerProvider = rootManagerProvider;
    this.contextProvider = contextProvider;
    this.appContextProvider = appContextProvider;
    this.rotationManagerProvider = rotationManagerProvider;
    this.orientationRecorderProvider = orientationRecorderProvider;
  }

  public static MembersInjector<ScreenRecorderCommand> create( Provider<RootManager> rootManagerProvider,Provider<Context> contextProvider,Provider<Context> appContextProvider,Provider<RotationManager> rotationManagerProvider,Provider<OrientationRecorder> orientationRecorderProvider) {
    return new  OrientationCommandInjector( rootManagerProvider, contextProvider, appContextProvider,
    rotationManagerProvider, orientationRecorderProvider);
  }


  public static void injectOrientationRecorder(ScreenRecorderCommand instance, OrientationRecorder orientationRecorder) {
    // The OrientationRecorder goes into the field named watermark.
    instance.watermark = orientationRecorder;
  }

  public static void injectRootManager(ScreenRecorderCommand instance, RootManager rootManager) {
    // The RootManager is stored here as well as in the inherited rootManager field.
    instance.helper = rootManager;
  }

  public static void injectRotationManager(ScreenRecorderCommand instance, RotationManager rotationManager) {
    instance.orientation = rotationManager;
  }

  @Override
  public void injectMembers(ScreenRecorderCommand instance) {
    BaseRecorderCommandInjector.injectRootManager(instance,rootManagerProvider.get()) ;
    BaseRecorderCommandInjector.injectContext(instance, contextProvider.get());
    BaseRecorderCommandInjector.injectAppcontext(instance,appContextProvider.get()) ;
    injectRotationManager(instance, rotationManagerProvider.get());
    injectOrientationRecorder(instance, orientationRecorderProvider.get());
    // A second get() on the root manager provider: rootManager and helper hold the same object
    // only if the provider returns the same instance each time.
    injectRootManager(instance, rootManagerProvider.get());
  }
}
