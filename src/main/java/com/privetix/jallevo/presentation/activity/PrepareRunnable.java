/*
 * Switches the camera screen to photo mode, with its title bar, once the Recorder reports that it
 * is prepared.
 */
package com.privetix.jallevo.presentation.activity;

class PrepareRunnable implements Runnable {
  final RecorderCallback recorderCallback;

  PrepareRunnable(RecorderCallback _recorder) {
    this.recorderCallback = _recorder;
  }

  @Override
  public void run() {
    recorderCallback.activity.setPhotoMode(true);
  }
}
