/*
 * Sets the flash button icon on the UI thread from a flash mode the Recorder reports.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.jallevo.R;

class FlashIconRunnable implements Runnable {
  final RecorderCallback recorderCallback;
  final String mode;

  FlashIconRunnable(RecorderCallback _recorder, String mode) {
    this.recorderCallback = _recorder;
    this.mode = mode;
  }

  @Override
  public void run() {
    // Only the exact mode "off" shows the off icon; "torch", "on" and any other mode show the lit
    // icon.
    if (this.mode.equals("off")) {
      recorderCallback.activity.flashButton.setImageResource(R.drawable.camera_button_flash_off);
    } else {
      recorderCallback.activity.flashButton.setImageResource(R.drawable.camera_button_flash);
    }
  }
}
