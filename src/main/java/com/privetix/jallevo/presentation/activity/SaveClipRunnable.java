package com.privetix.jallevo.presentation.activity;

import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

/**
 * Saves a captured photo as a clip with the current device degree, then starts its thumbnail
 * animation. It runs on the async thread, and showCapturedPhoto moves the view work to the UI
 * thread.
 */
class SaveClipRunnable implements Runnable {
  final RecorderCallback recorderCallback;
  final String path;

  SaveClipRunnable(RecorderCallback _recorder, String path) {
    this.recorderCallback = _recorder;
    this.path = path;
  }

  @Override
  public void run() {
    StoryAssetCenter.getInstance().createPhotoClip(path, 1, recorderCallback.activity.orientationHelper.getCurrentDegree());
    recorderCallback.activity.showCapturedPhoto(path);
  }
}
