/*
 * Shows the elapsed recording time as text formatted by TimeUtil.fromDuration, after casting the
 * long value to int.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.baselib.util.TimeUtil;
class SetTimeTextRunnable implements Runnable {
  final RecorderCallback recorderCallback;
  final long time;

  SetTimeTextRunnable(RecorderCallback _recorder, long v) {
    this.recorderCallback = _recorder;
    this.time = v;
  }

  @Override
  public void run() {
    recorderCallback.activity.timeText.setText(TimeUtil.fromDuration((int) time));
  }
}
