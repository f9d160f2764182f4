/*
 * When a recording starts, resets the timer text to 00:00 and switches the screen to the recording
 * layout.
 */
package com.privetix.jallevo.presentation.activity;

class ResetTimerRunnable implements Runnable {
  final RecorderCallback recorderCallback;

  ResetTimerRunnable(RecorderCallback _recorder) {
    recorderCallback = _recorder;
  }

  @Override
  public void run() {
    recorderCallback.activity.timeText.setText("00:00");
    recorderCallback.activity.showRecordingControls();
  }
}
