package com.privetix.jallevo.event.handler;

import com.privetix.paidashicore.recorder.api.Recorder;

/**
 * Sets the package-private recorder field of CameraEventHandler (generated form, written by hand:
 * the static setter that JallevoComponent calls).
 */
public final class CameraEventHandlerMembersInjector {
  private CameraEventHandlerMembersInjector() {
  }

  public static void injectRecorder(CameraEventHandler instance, Recorder recorder) {
    instance.recorder = recorder;
  }
}
