package com.privetix.paidashicore.recorder.lollipop;

import java.io.File;

/**
 * A screen recorder on the MediaProjection grant (Android 5 and up). The settings are taken at
 * start(); the listener hears when the recording really starts and when it ended.
 */
public abstract class LollipopRecorder {

    protected final StateListener stateListener;
    protected int videoWidth;
    protected int videoHeight;
    protected int videoBitRate;
    protected int frameRate;
    protected int audioBitrate;
    protected boolean landscape;
    protected boolean recordSound;
    protected int waterRotation;

    protected LollipopRecorder(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public abstract void start() throws Exception;

    public abstract void pause() throws Exception;

    public abstract void resume() throws Exception;

    public abstract void stop() throws Exception;

    /**
     * The file being recorded; known once recording started.
     */
    public abstract File getOutputFile();

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoBitRate(int videoBitRate) {
        this.videoBitRate = videoBitRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    /**
     * Landscape records the long side across, portrait records it upright.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setRecordSound(boolean recordSound) {
        this.recordSound = recordSound;
    }

    /**
     * Turns the watermark by degree (counter-clockwise) to keep it upright on a turned screen.
     */
    public void setWaterRotation(int degree) {
        this.waterRotation = degree;
    }

    public interface StateListener {
        void onStop();

        void onStart();
    }
}
