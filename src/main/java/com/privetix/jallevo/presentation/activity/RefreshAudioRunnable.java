/*
 * Refreshes the microphone icon on the UI thread from the Recorder's current audio source.
 */
package com.privetix.jallevo.presentation.activity;

class RefreshAudioRunnable implements Runnable {
  final RecorderCallback recorderCallback;

  RefreshAudioRunnable(RecorderCallback _recorder) {
    this.recorderCallback = _recorder;
  }

  @Override
  public void run() {
    recorderCallback.activity.refreshAudioSourceIcon();
  }
}
