/*
 * Reads a media file's metadata through a native call that returns JSON, then parses that JSON
 * into a Metadata object. The instance getters share one Metadata that is built on first use and
 * kept afterwards. getThumbnail asks native code to write a frame at the given time to destPath.
 * getDurationWithPath is a static, uncached variant that passes a key along with the path.
 */
package com.syromex.editor.utils;

import android.util.Log;

import com.syromex.editor.Director;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoTool {
  private static final String TAG = VideoTool.class.getName();

  private String mPath;
  private Metadata mMetadata;

  public VideoTool(String path) {
    mPath = path;
  }

  public  Metadata getMetadata() {
    // Only the first call reaches native code; later calls reuse the cached object, so changes to
    // the file made afterwards are not seen.
    if (mMetadata == null) {
      mMetadata = new Metadata(nativeGetMetadata(mPath));
    }
    return mMetadata;
  }

  public int getWidth() {
    Metadata metadata = getMetadata();
    return metadata.mWidth;
  }

  public int getHeight() {
    Metadata metadata = getMetadata();
    return metadata.mHeight;
  }

  public int getFps() {
    Metadata metadata = getMetadata();
    return metadata.mFps;
  }

  public float getDuration() {
    Metadata metadata = getMetadata();
    return metadata.mDuration;
  }

  public int getVideoBitrate() {
    Metadata metadata = getMetadata();
    return metadata.mVideoBitrate;
  }

  /**
   * Native code returns 0 on success; any other value is logged and turned into false.
   */
  boolean getThumbnail(String destPath, float time, int width, int height) {
    int ret = nativeGetThumbnail(mPath, destPath, time, width, height);
    if (ret != 0) {
      Log.d(TAG, "nativeGetThumbnailRaw failed");
      return false;
    }
    return true;
  }

  static {
    // Runs when the class is first loaded, so the director is set up before any native call.
    Director.shareDirector();
  }

  /**
   * Each call queries native code again, and the result is a full Metadata object, not just the
   * duration.
   */
  public static Metadata getDurationWithPath(String path, String pathid) {
    return new Metadata(nativeGetMetadata2(path, pathid));
  }

    private static native String nativeGetMetadata(String path);
    private static native String nativeGetMetadata2(String url, String key);
    private static native int nativeGetThumbnail(String path, String destPath, float time, int width, int height);

  public static class Metadata {
    public int mDuration;
    public boolean mHasVideo;
    public boolean mHasAudio;
    public int mWidth;
    public int mHeight;
    public int mFps;
    public int mVideoFrameSize;
    public int mVideoBitrate;
    public int mSampleRate;
    public int mChannel;
    public int mSampleFormat;
    public int mAudioBitrate;

    /**
     * Each field is read with its own current value as the fallback, so a missing key leaves that
     * field at 0 or false.
     */
    public Metadata(String metadata) {
      JSONObject metadataJsonObject = null;
      try {
        metadataJsonObject = new JSONObject(metadata);
        // duration is given in seconds, stored in milliseconds
        double seconds_duration = JsonUtils.jsonGetDouble(metadataJsonObject, "duration", mDuration);
        // The value is truncated to whole milliseconds, for example 12.3456 s becomes 12345 ms.
        mDuration = (int)(seconds_duration * 1000.0);
        mHasVideo = JsonUtils.jsonGetBoolean(metadataJsonObject, "has_video",mHasVideo);
        mHasAudio = JsonUtils.jsonGetBoolean(metadataJsonObject, "has_audio",mHasAudio);
        mWidth = JsonUtils.jsonGetInt(metadataJsonObject, "width", mWidth);
        mHeight = JsonUtils.jsonGetInt(metadataJsonObject, "height", mHeight);
        mFps = JsonUtils.jsonGetInt(metadataJsonObject, "fps", mFps);
        mVideoFrameSize = JsonUtils.jsonGetInt(metadataJsonObject, "video_frame_size", mVideoFrameSize);
        mVideoBitrate = JsonUtils.jsonGetInt(metadataJsonObject, "video_bitrate", mVideoBitrate);
        mSampleRate = JsonUtils.jsonGetInt(metadataJsonObject, "sample_rate", mSampleRate);
        mChannel = JsonUtils.jsonGetInt(metadataJsonObject, "channel", mChannel);
        mSampleFormat = JsonUtils.jsonGetInt(metadataJsonObject, "sample_format", mSampleFormat);
        mAudioBitrate = JsonUtils.jsonGetInt(metadataJsonObject, "audio_bitrate", mAudioBitrate);
      } catch (JSONException e) {
        // On a parse failure nothing is thrown to the caller; fields already read keep their
        // values and the rest stay at their defaults.
        e.printStackTrace();
      }
    }
  }
}
