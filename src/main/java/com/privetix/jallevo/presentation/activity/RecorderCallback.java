/*
 * Receives the Recorder's events for one CameraActivity and turns them into UI updates and saved
 * media. UI work is posted with runOnUiThread through small runnable classes, which reach the
 * activity through this object. Photo clips and finished videos are handled on the async thread
 * after a 500 ms delay. During a recording it also drives the orientation recorder: it starts it,
 * feeds it on each time tick, stops and resumes it with the Recorder, and turns its data into a
 * string when recording stops.
 */
package com.privetix.jallevo.presentation.activity;

import android.util.Log;
import android.view.SurfaceView;

import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.ui.ToastUtil;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.meditor.camera.MECamera;
import com.privetix.jallevo.R;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.recorder.api.RecorderException;
import com.privetix.paidashicore.recorder.api.RecorderListener;

import java.io.File;

class RecorderCallback implements RecorderListener {
  final CameraActivity activity;

  RecorderCallback(CameraActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onVideoSourceChange(int sourceMode) {

  }

  @Override
  public void onVideoEncoderChange(int encoder) {

  }

  @Override
  public void onAudioSourceChange(int sourceMode) {
    // Stored at once; the icon refresh on the UI thread reads the source from the Recorder again.
    activity.audioSource = sourceMode;
    activity.runOnUiThread(new RefreshAudioRunnable(this));
  }

  @Override
  public void onTimeChange(long elapsedTime) {
    activity.runOnUiThread(new SetTimeTextRunnable(this, elapsedTime));
    int gravity = activity.orientationHelper.getCurrentGravity();
    Log.d("Camera_onStart", "" + gravity);
    // Orientation is pushed only when the gravity differs from the last one the orientation
    // recorder saw, and the watermark is updated only when the config has one.
    if (activity.recorder.lastOrientation != activity.orientationHelper.getCurrentGravity()) {
      activity.cameraController.changeOrientation(gravity);

      if (JallevoCore.getInstance().getRecorderConfig().hasWaterMark()) {
        updateWatermark(gravity);
      }
    }
    // Every tick is recorded with its gravity, whether or not the gravity changed.
    activity.recorder.onRecorderTimeChange((int) elapsedTime, gravity);
  }

  @Override
  public void onCapture(final String iconPath) {
    activity.runOnUiThread(new ScanBroadcastRunnable(this, iconPath));
    // The photo goes to the media scanner first; it is saved as a clip and animated on the async
    // thread 500 ms later.
    AsyncRunner.runOnAsyncThread(new SaveClipRunnable(this, iconPath), 500L);
  }

  @Override
  public void onStart() {
    activity.runOnUiThread(new ResetTimerRunnable(this));
    int gravity = activity.orientationHelper.getCurrentGravity();
    Log.d("Camera_onStart", "" + gravity);
    activity.recorder.start(gravity);
  }

  @Override
  public void onRelese() {

  }

  @Override
  public void onStop(String videoPath, String iconPath, long recordDuration, int bitrate, int framerate) {
    activity.runOnUiThread(new ShowPreviewRunnable(this));
    activity.recorder.stop();
    // Recordings shorter than 5000 ms are rejected: a toast names the 5-second minimum, and the
    // video and thumbnail files are deleted.
    if (recordDuration < 5000L) {
      ToastUtil.error(activity.packageContext, String.format(activity.getString(R.string.video_lest_than_min), "5"));
      FileUtils.deleteDir(new File(videoPath));
      FileUtils.deleteDir(new File(iconPath));
    } else {

      String record = activity.recorder.toString();
      Log.d("orientationData", record);
      // Longer recordings have a snapshot requested into the thumbnail path before
      // CreateVideoRunnable runs; that runnable extracts a thumbnail itself if the file still does
      // not exist.
      MECamera.requestSnapshot(iconPath);
      AsyncRunner.runOnAsyncThread(new CreateVideoRunnable(this, iconPath, videoPath, videoPath, (int) recordDuration, bitrate, framerate, record), 500L);
    }
  }

  @Override
  public void onZoomChange(int zoom) {
    AsyncRunner.runOnUiThread(new SetProgressRunnable(this, zoom));
  }

  @Override
  public void onEffectChange(int effectIndex) {

  }

  @Override
  public void onPrepare() {
    activity.runOnUiThread(new PrepareRunnable(this));
  }

  @Override
  public void onPause() {
    activity.recorder.stop();
  }

  @Override
  public void onResume() {
    activity.recorder.resume();
  }

  @Override
  public void onError(RecorderException e) {
    activity.runOnUiThread(new ErrorRunnable(this, e));
  }

  @Override
  public void onPreviewCreated(SurfaceView view) {
  }

  @Override
  public void onLightAvailable(boolean availability) {
    activity.runOnUiThread(new FlashVisibilityRunnable(this, availability));
  }

  @Override
  public void onMaxZoomChange(int maxZoom) {
    activity.runOnUiThread(new MaxZoomRunnable(this, maxZoom));
  }

  @Override
  public void onLightSwitch(final String flashMode) {
    activity.runOnUiThread(new FlashIconRunnable(this, flashMode));
  }

  /**
   * Turns the gravity into a watermark rotation, which also stores the position, and pushes the
   * whole config to the editor.
   */
  private void updateWatermark(int gravity) {
    Log.v(CameraActivity.TAG, String.format("updateWatermarkInfo: %d", gravity));
    int rotate = activity.orientationToRotation(gravity);
    activity.editorConfig.mMediaInfo.mWatermarkRotation = rotate;
    LibraryPathProvider.getInstance().setParameter(activity.editorConfig);
  }
}
