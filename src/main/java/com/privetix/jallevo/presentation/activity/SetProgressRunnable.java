/*
 * Copies a zoom change reported by the Recorder onto the zoom seek bar, on the UI thread.
 */
package com.privetix.jallevo.presentation.activity;

class SetProgressRunnable implements Runnable {
  final RecorderCallback recorderCallback;
  final int progress;

  SetProgressRunnable(RecorderCallback _recorder, int progress) {
    this.recorderCallback = _recorder;
    this.progress = progress;
  }

  @Override
  public void run() {
    recorderCallback.activity.zoomSeekBar.setProgress(progress);
  }
}
