package com.privetix.jallevo.event.handler;

import com.privetix.paidashicore.recorder.api.Recorder;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets CameraEventHandler's camera recorder.
 */
public final class CameraEventHandlerMembersInjector implements MembersInjector<CameraEventHandler> {
  private final Provider<Recorder> recorderProvider;

  public CameraEventHandlerMembersInjector(Provider<Recorder> recorderProvider) {
    this.recorderProvider = recorderProvider;
  }

  public static MembersInjector<CameraEventHandler> create(Provider<Recorder> recorderProvider) {
    return new CameraEventHandlerMembersInjector(recorderProvider);
  }

  @Override
  public void injectMembers(CameraEventHandler instance) {
    injectRecorder(instance, recorderProvider.get());
  }

  public static void injectRecorder(CameraEventHandler instance, Recorder recorder) {
    instance.recorder = recorder;
  }
}
