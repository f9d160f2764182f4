/*
 * Runs a native job that reads a video from inputPath and writes the result to outputPath at the
 * given frame width, height and rate. start registers a completion callback with the DemonManager
 * singleton, then starts the native job, and the error code it reports is passed on to the
 * OnReverseCompletedListener. cancel and getProgress call static native methods that take no
 * arguments, so they are not tied to any one instance.
 */
package com.syromex.editor.utils;

import com.syromex.editor.Director;
import com.syromex.editor.DemonManager;

public class DemonTool {
  private static final String TAG = DemonTool.class.getName();
  private String inputPath;
  private int frameWidth;
  private int frameHeight;
  private int frameRate;
  private String outputPath;
  private OnReverseCompletedListener listener;

  static {
    // Runs when the class is first loaded, so Director.shareDirector() is called before any native
    // method here.
    Director.shareDirector();
  }
  public DemonTool(String inputPath, int frameWidth, int frameHeight, int frameRate, String outputPath, OnReverseCompletedListener listener) {
    this.inputPath = inputPath;
    this.frameWidth = frameWidth;
    this.frameHeight = frameHeight;
    this.frameRate = frameRate;
    this.outputPath = outputPath;
    this.listener = listener;
  }

  public int start() {
    // The callback is registered before nativeStart, so a completion reported while nativeStart is
    // still running has a listener to reach.
    DemonManager.getInstance().registerOnDemonCompletedListener(new DemonManager.DemonCompletedListener() {
      @Override
      public void onDemonCompleted(int errorCode) {
        notifyReverseCompleted(errorCode);
      }
    });
    return nativeStart(inputPath, frameWidth, frameHeight, frameRate, outputPath);
  }

  public void cancel() {
    nativeCancel();
  }

  public float getProgress() {
    return nativeGetProgress();
  }

  private void notifyReverseCompleted(int errorCode) {
    // The listener may be null, and then completion is silently ignored.
    if (listener != null) {
      listener.onReverseCompleted(errorCode);
    }
  }

  private static native int nativeStart(String input, int width, int height, int rate, String output);
  private static native void nativeCancel();
  private static native float nativeGetProgress();

  public interface OnReverseCompletedListener {
    void onReverseCompleted(int errorCode);
  }
}
