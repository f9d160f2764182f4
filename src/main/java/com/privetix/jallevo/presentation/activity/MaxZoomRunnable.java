/*
 * Applies the camera's zoom range on the UI thread.
 */
package com.privetix.jallevo.presentation.activity;

class MaxZoomRunnable implements Runnable {
  final RecorderCallback recorderCallback;
  final int maxZoom;

  MaxZoomRunnable(RecorderCallback _recorder, int zoom) {
    this.recorderCallback = _recorder;
    this.maxZoom = zoom;
  }

  @Override
  public void run() {
    // A positive maximum sets the seek bar's range and current progress; zero or less means the
    // camera cannot zoom, so the zoom bar is hidden.
    if (maxZoom > 0) {
      recorderCallback.activity.zoomSeekBar.setMax(maxZoom);
      recorderCallback.activity.zoomSeekBar.setProgress(recorderCallback.activity.cameraController.getZoom());
    } else {
      recorderCallback.activity.autoHide.hide();
    }
  }
}
