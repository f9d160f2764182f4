/*
 * Finishes the path CreateVideoRunnable takes when the thumbnail does not exist: it starts the
 * thumbnail animation and registers the video clip with the same values. The file is not checked
 * again, so if extraction failed, showCapturedPhoto logs and skips the animation while
 * createVideoClip is still called.
 */
package com.privetix.jallevo.presentation.activity;

import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

class ThumbnailRunnable implements Runnable {
  final CreateVideoRunnable createVideoRunnable;

  ThumbnailRunnable(CreateVideoRunnable _createVideoRunnable) {
    this.createVideoRunnable = _createVideoRunnable;
  }

  @Override
  public void run() {
    createVideoRunnable.recorderCallback.activity.showCapturedPhoto(createVideoRunnable.thumbnailPath);
    StoryAssetCenter.getInstance().createVideoClip(createVideoRunnable.recorderCallback.activity, createVideoRunnable.videoPath, createVideoRunnable.thumbnailPath,
        createVideoRunnable.duration, createVideoRunnable.count, createVideoRunnable.rotation, createVideoRunnable.orientationData, 3);
  }
}
