/*
 * Shows recorder errors on the UI thread. A camera open failure on source 1024 switches to source
 * 512 and hides the front button, and through the static flag it stays hidden in later instances
 * as well. Every camera error shows the preview error toast, state errors are ignored, and all
 * other errors are logged and toasted.
 */
package com.privetix.jallevo.presentation.activity;

import android.util.Log;
import android.view.View;

import com.privetix.common.ui.ToastUtil;
import com.privetix.jallevo.R;
import com.privetix.paidashicore.recorder.api.RecorderException;

class ErrorRunnable implements Runnable {
  final RecorderCallback recorderCallback;
  final RecorderException exception;

  ErrorRunnable(RecorderCallback _recorder, RecorderException _exception) {
    this.recorderCallback = _recorder;
    this.exception = _exception;
  }

  @Override
  public void run() {
    if (exception instanceof RecorderException.CameraException) {
      if (exception instanceof RecorderException.CameraException.CameraOpenException) {
        if (recorderCallback.activity.cameraController.getVideoSource() == 1024) {
          recorderCallback.activity.switchCamera(512, false);
          recorderCallback.activity.frontButton.setVisibility(View.INVISIBLE);
          CameraActivity.frontButtonVisibility = View.INVISIBLE;
        }
      }
      ToastUtil.error(recorderCallback.activity.packageContext, R.string.error_camera_preview);
    } else if (exception instanceof RecorderException.StateException) {

    } else {
      // Any other recorder error is logged with its message before the same toast.
      Log.e("@@@@", "camera recorder " + exception.getMessage());
      ToastUtil.error(recorderCallback.activity.packageContext, R.string.error_camera_preview);
    }
  }
}
