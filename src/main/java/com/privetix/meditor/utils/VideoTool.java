/*
 * Reads a video's metadata through native calls that return JSON, parses it into Metadata, and
 * asks the native side for thumbnails. The static block calls Director.shareDirector() when the
 * class loads, so it runs before any native method here is used. Each instance caches the metadata
 * from its first getter call, so later getters reuse that single native query for its path.
 */
package com.privetix.meditor.utils;

import android.util.Log;

import com.privetix.meditor.Director;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoTool {
    private static final String TAG = VideoTool .class.getName();

    static {
        Director.shareDirector();
    }

    private static native String nativeGetMetadata(String videoPath);

    private static native String nativeGetMetadata2(String videoPath, String metaInfo);

    private static native int nativeGetThumbnail(String videoPath, String specPath, float secTime, int width, int height);

    private Metadata mMetadata;
    private String mPath;

    public static class Metadata {
        public int mDuration; // ms
        public boolean mHasVideo;

        public int mWidth;
        public int mHeight;
        public int mFps;
        public int mVideoFrameSize;
        public int mVideoBitrate;

        public boolean mHasAudio;
        public int mSampleRate;
        public int mChannel;
        public int mSampleFormat;
        public int mAudioBitrate;

        public Metadata(int duration, int width, int height) {
            mDuration = duration;
            mWidth = width;
            mHeight = height;
        }

        /**
         * Every lookup passes the current field as its default, so keys absent from the JSON leave
         * fields at 0 or false. Text that is not a JSON object leaves all fields at those
         * defaults.
         */
        public Metadata(String metadata) {
            try {
                JSONObject jsonObj = new JSONObject(metadata);
                // Duration arrives as a double and is scaled by 1000, then truncated: 12.3456
                // gives 12345.
                mDuration = (int) (JsonUtils.jsonGetDouble(jsonObj, "duration", mDuration) * 1000.0);
                mHasVideo = JsonUtils.jsonGetBoolean(jsonObj, "has_video", mHasVideo);
                mHasAudio = JsonUtils.jsonGetBoolean(jsonObj, "has_audio", mHasAudio);
                mWidth = JsonUtils.jsonGetInt(jsonObj, "width", mWidth);
                mHeight = JsonUtils.jsonGetInt(jsonObj, "height", mHeight);
                mFps = JsonUtils.jsonGetInt(jsonObj, "fps", mFps);
                mVideoFrameSize = JsonUtils.jsonGetInt(jsonObj, "video_frame_size", mVideoFrameSize);
                mVideoBitrate = JsonUtils.jsonGetInt(jsonObj, "video_bitrate", mVideoBitrate);
                mSampleRate = JsonUtils.jsonGetInt(jsonObj, "sample_rate", mSampleRate);
                mChannel = JsonUtils.jsonGetInt(jsonObj, "channel", mChannel);
                mSampleFormat = JsonUtils.jsonGetInt(jsonObj, "sample_format", mSampleFormat);
                mAudioBitrate = JsonUtils.jsonGetInt(jsonObj, "audio_bitrate", mAudioBitrate);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public VideoTool(String videoPath) {
        mPath = videoPath;
    }

    /**
     * Returns the full Metadata built from nativeGetMetadata2, with metaInfo passed through.
     * Because the method is static, the result is not cached on any instance.
     */
    public static Metadata getDurationWithPath(String videoPath, String metaInfo) {
        String metadata2 = nativeGetMetadata2(videoPath, metaInfo);
        return new Metadata(metadata2);
    }

    /**
     * Returns the cached millisecond value widened to float.
     */
    public float getDuration() {
        return getMetadata().mDuration;
    }

    public int getFps() {
        return getMetadata().mFps;
    }

    public int getHeight() {
        return getMetadata().mHeight;
    }

    /**
     * A Metadata is cached even when parsing failed, so its zero defaults are returned from then
     * on without a new native query.
     */
    public Metadata getMetadata() {
        if (mMetadata == null) {
            String metadata = nativeGetMetadata(mPath);
            mMetadata = new Metadata(metadata);
        }

        return mMetadata;
    }

    /**
     * Package-private. Any nonzero native result is logged and reported as false.
     */
    boolean getThumbnail(String specPath, float secTime, int width, int height) {
        int ret = nativeGetThumbnail(mPath, specPath, secTime, width, height);
        if (ret != 0) {
            Log.d(TAG, "nativeGetThumbnailRaw failed");
            return false;
        }

        return true;
    }

    public int getVideoBitrate() {
        return getMetadata().mVideoBitrate;
    }

    public int getWidth() {
        return getMetadata().mWidth;
    }
}
