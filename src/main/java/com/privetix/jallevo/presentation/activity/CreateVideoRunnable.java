/*
 * Registers a finished recording as a video clip, making a thumbnail first when the expected one
 * does not exist. It runs on the async thread from RecorderCallback.onStop. If the thumbnail is
 * present, it starts the thumbnail animation and calls createVideoClip at once; otherwise it
 * extracts a thumbnail from the source file and hands the rest to ThumbnailRunnable after a 500 ms
 * delay.
 */
package com.privetix.jallevo.presentation.activity;

import android.util.Log;

import com.privetix.common.helper.AsyncRunner;
import com.privetix.meditor.utils.FileUtils;
import com.privetix.jallevo.media.AVConvert;
import com.privetix.paidashicore.story.datacenter.StoryAssetCenter;

class CreateVideoRunnable implements Runnable {
  final RecorderCallback recorderCallback;
  final String thumbnailPath;
  final String sourcePath;
  final String videoPath;
  final int duration;
  final int count;
  final int rotation;
  final String orientationData;

  CreateVideoRunnable(RecorderCallback callback, String thumbnailPath, String sourcePath, String videoPath, int duration, int count, int rotation, String orientationData) {
    this.recorderCallback = callback;
    this.thumbnailPath = thumbnailPath;
    this.sourcePath = sourcePath;
    this.videoPath = videoPath;
    this.duration = duration;
    this.count = count;
    this.rotation = rotation;
    this.orientationData = orientationData;
  }

  @Override
  public void run() {
    // Extraction errors are only printed; ThumbnailRunnable still runs and registers the clip.
    if (!FileUtils.exists(thumbnailPath)) {
      Log.v(CameraActivity.TAG, thumbnailPath + " not exist");
      AVConvert cvt = new AVConvert();
      int[] ret = new int[2];
      try {
        cvt.getThumbnail(sourcePath, 1, thumbnailPath, ret);
      } catch (Exception e) {
        e.printStackTrace();
      }
      AsyncRunner.runOnAsyncThread(new ThumbnailRunnable(this), 500L);
      return;
    }
    recorderCallback.activity.showCapturedPhoto(this.thumbnailPath);
    StoryAssetCenter.getInstance().createVideoClip(recorderCallback.activity, videoPath, thumbnailPath, duration, count, rotation, orientationData, 3);
  }
}
