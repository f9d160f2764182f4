package com.privetix.jallevo.media;

import android.hardware.Camera;

/**
 * A recorder of the engine: it is set up through the setters, which fill its AVParameters, then
 * prepared, started, paused, resumed, stopped and released. The engine's events reach it through
 * postEvent; a camera recorder takes the camera and the view its frames come through.
 */
public abstract class MediaRecorderEx implements EventManager {

    /**
     * Told of the engine's events: the maximum length reached, the encoding over.
     */
    public interface OnInfoListener {
        void onInfo(MediaRecorderEx recorder, Object info);
    }

    protected AVParameters mAVParameters = new AVParameters();
    protected CameraView mCameraView;
    protected OnInfoListener mOnMaxDurationListener;
    protected OnInfoListener mOnEncodeOverListener;

    public abstract boolean prepare();

    public abstract void start();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract void release();

    /**
     * Turns the watermark to the screen side that is down (a Gravity value).
     */
    public abstract void changeWatermarkOrientation(int orientation);

    public void setAudioSource(int audioSource) {
        mAVParameters.mAudioSource = audioSource;
        mAVParameters.mHasAudio = true;
    }

    public void setVideoSource(int videoSource) {
        mAVParameters.mVideoSource = videoSource;
        mAVParameters.mHasVideo = true;
    }

    public void setAudioSamplingRate(int samplingRate) {
        mAVParameters.mAudioSamplingRate = samplingRate;
    }

    public void setAudioEncodingBitRate(int bitRate) {
        mAVParameters.mAudioEncodingBitRate = bitRate;
    }

    public void setAudioChannels(int channels) {
        mAVParameters.mAudioChannels = channels;
    }

    public void setAudioFormatIn(int format) {
        mAVParameters.mAudioFormatIn = format;
    }

    public void setAudioEncoder(String encoder) {
        mAVParameters.mAudioEncoder = encoder;
    }

    public void setVideoFrameRate(int frameRate) {
        mAVParameters.mVideoFrameRate = frameRate;
    }

    /**
     * The size of the frames coming in.
     */
    public void setVideoSize(int width, int height) {
        mAVParameters.mVideoWidthIn = width;
        mAVParameters.mVideoHeightIn = height;
    }

    /**
     * The size of the video written.
     */
    public void setVideoSizeOut(int width, int height) {
        mAVParameters.mVideoWidthOut = width;
        mAVParameters.mVideoHeightOut = height;
    }

    public void setVideoEncoder(String encoder) {
        mAVParameters.mVideoEncoder = encoder;
    }

    public void setVideoEncodingBitRate(int bitRate) {
        mAVParameters.mVideoEncodingBitRate = bitRate;
    }

    public void setVideoPixelFormatIn(String format) {
        mAVParameters.mVideoPixelFormatIn = format;
    }

    public void setVideoPixelFormatOut(String format) {
        mAVParameters.mVideoPixelFormatOut = format;
    }

    /**
     * Bytes in one incoming frame.
     */
    public void setVideoFrameSize(int frameSize) {
        mAVParameters.mVideoFrameSize = frameSize;
    }

    public void setAdjustSizeMode(int mode) {
        mAVParameters.mAdjustSizeMode = mode;
    }

    public void setWatermarkPosition(int position) {
        mAVParameters.mWatermarkPosition = position;
    }

    public void setReverseColor(int reverseColor) {
        mAVParameters.reverseColor = reverseColor;
    }

    public void setOutputFile(String path) {
        mAVParameters.mOutputFile = path;
    }

    /**
     * Degrees the written video is turned by when played.
     */
    public void setOrientationHint(int degrees) {
        mAVParameters.mVideoDegrees = degrees;
    }

    public void setLibx264Preset(String preset) {
        mAVParameters.mPreset = preset;
    }

    /**
     * Camera recorders keep the camera their frames come from.
     */
    public void setCamera(Camera camera) {
    }

    public void setCameraView(CameraView cameraView) {
        mCameraView = cameraView;
    }

    public void setOnMaxDurationListener(OnInfoListener listener) {
        mOnMaxDurationListener = listener;
    }

    public void setOnEncodeOverListener(OnInfoListener listener) {
        mOnEncodeOverListener = listener;
    }

    /**
     * Recorders that take no engine events leave them.
     */
    @Override
    public void postEvent(int what, int arg1, int arg2, Object obj) {
    }
}
