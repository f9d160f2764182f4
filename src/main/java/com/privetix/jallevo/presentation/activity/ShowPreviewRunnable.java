/*
 * Returns the screen to the ready-to-record layout after a recording stops.
 */
package com.privetix.jallevo.presentation.activity;

class ShowPreviewRunnable implements Runnable {
  final RecorderCallback recorderCallback;

  ShowPreviewRunnable(RecorderCallback _recorder) {
    this.recorderCallback = _recorder;
  }

  @Override
  public void run() {
    recorderCallback.activity.showIdleUi();
  }
}
