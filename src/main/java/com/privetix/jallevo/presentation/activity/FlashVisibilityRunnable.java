/*
 * Shows the flash button when the camera reports a light and hides it otherwise.
 */
package com.privetix.jallevo.presentation.activity;

import android.view.View;

class FlashVisibilityRunnable implements Runnable {
  final RecorderCallback recorderCallback;
  final boolean visible;

  FlashVisibilityRunnable(RecorderCallback _recorder, boolean available) {
    this.recorderCallback = _recorder;
    this.visible = available;
  }

  @Override
  public void run() {
    if (visible) {
      recorderCallback.activity.flashButton.setVisibility(View.VISIBLE);
    } else {
      // Uses INVISIBLE rather than GONE, so the button keeps its space in the layout.
      recorderCallback.activity.flashButton.setVisibility(View.INVISIBLE);
    }
  }
}
