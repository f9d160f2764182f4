package com.privetix.jallevo.presentation.activity;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Asks the media scanner to index one file by sending ACTION_MEDIA_SCANNER_SCAN_FILE with that
 * file's URI, so that a new photo appears in gallery apps.
 */
class ScanBroadcastRunnable implements Runnable {
  final RecorderCallback recorderCallback;
  final String path;

  ScanBroadcastRunnable(RecorderCallback _recorder, String path) {
    this.recorderCallback = _recorder;
    this.path = path;
  }

  @Override
  public void run() {
    Intent i = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
    i.setData(Uri.fromFile(new File(path)));
    recorderCallback.activity.sendBroadcast(i);
  }
}
