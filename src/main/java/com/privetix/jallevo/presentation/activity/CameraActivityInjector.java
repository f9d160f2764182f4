/*
 * Fills a CameraActivity's injectable fields from four Dagger providers. create or the constructor
 * stores them, injectMembers takes one value from each and assigns it, and the static inject
 * methods each set one field without a provider.
 */
package com.privetix.jallevo.presentation.activity;

import android.content.Context;

import com.privetix.common.core.dialog.AlertBuilder;
import com.privetix.paidashicore.device.manager.OrientationRecorder;
import com.privetix.paidashicore.recorder.api.Recorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraActivityInjector implements MembersInjector<CameraActivity> {
  private final Provider<AlertBuilder> alertBuilderProvider;
  private final Provider<OrientationRecorder> orientationRecorderProvider;
  private final Provider<Recorder> recorderProvider;
  private final Provider<Context> packageContextProvider;

  public CameraActivityInjector(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<OrientationRecorder> orientationRecorderProvider,
      Provider<Recorder> recorderProvider,
      Provider<Context> packageContextProvider) {
    this.alertBuilderProvider = alertBuilderProvider;
    this.orientationRecorderProvider = orientationRecorderProvider;
    this.recorderProvider = recorderProvider;
    this.packageContextProvider = packageContextProvider;
  }

  public static MembersInjector<CameraActivity> create(
      Provider<AlertBuilder> alertBuilderProvider,
      Provider<OrientationRecorder> orientationRecorderProvider,
      Provider<Recorder> recorderProvider,
      Provider<Context> packageContextProvider) {
    return new CameraActivityInjector(
        alertBuilderProvider,
        orientationRecorderProvider,
        recorderProvider,
        packageContextProvider);
  }

  @Override
  public void injectMembers(CameraActivity instance) {
    // The alert builder goes through the shared ActivityMembers helper rather than a direct field
    // write.
    ActivityMembers.injectAlertBuilder(instance, alertBuilderProvider.get());
    // Field names do not follow the provider types: the OrientationRecorder goes into recorder and
    // the Recorder goes into cameraController. A renamed or retyped field has to be matched both
    // here and in the static setters below.
    instance.recorder = orientationRecorderProvider.get();
    instance.cameraController = recorderProvider.get();
    instance.packageContext = packageContextProvider.get();
  }

  /**
   * Like injectMembers, this writes the recorder field, and injectRecorder writes
   * cameraController. Neither setter checks for null.
   */
  public static void injectOrientationRecorder(CameraActivity instance, OrientationRecorder orientationRecorder) {
    instance.recorder = orientationRecorder;
  }

  public static void injectRecorder(CameraActivity instance, Recorder recorder) {
    instance.cameraController = recorder;
  }

  public static void injectPackageContext(CameraActivity instance, Context packageContext) {
    instance.packageContext = packageContext;
  }
}
