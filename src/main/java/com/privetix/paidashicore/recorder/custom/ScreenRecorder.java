/*
 * Implements a screen recorder that only checks its configuration. prepareRecording calls
 * abortWithError unless the video encoder is 2 and the video source is 256. Every other hook is
 * empty, getPreview returns null and getTime returns 0.
 */
package com.privetix.paidashicore.recorder.custom;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.privetix.paidashicore.recorder.api.RecorderException;
import com.privetix.paidashicore.recorder.api.impl.BaseRecorder;

/**
 * ScreenRecorder is the class for screen recording.
 */
public class ScreenRecorder extends BaseRecorder {

    private Context context;

    public ScreenRecorder(Context context) {
        this.context = context;
        // Fixing the encoder at 2 here means prepareRecording fails only on the source, unless the
        // encoder is changed afterward.
        this.setVideoEncoder(2);
    }

    @Override
    protected void prepareRecording() {
        if (getVideoEncoder() == 2) {
            // When encoder and source both match, prepareRecording returns without calling any
            // notify method.
            if (getVideoSource() != 256) {
                abortWithError(
                        new RecorderException.CameraException.CameraSourceException(getVideoSource(), "SystemCameraRecorder only suport for RecorderParameter.VIDEO_SOURCE_SCREEN"));
            }
        } else {
            abortWithError(
                    new RecorderException.CameraException.CameraEncoderException(getVideoEncoder(), "SystemCameraRecorder only suport for RecorderParameter.VIDEO_ENCODER_SYSTEM"));
        }
    }

    /**
     * No camera is used, so the camera passed in is discarded.
     */
    @Override
    public void setCamera(Camera camera) {

    }

    @Override
    public SurfaceView getPreview() {
        return null;
    }

    @Override
    public long getTime() {
        return 0;
    }

    @Override
    protected void releaseRecorder() {

    }

    @Override
    protected void resumeRecording() {

    }

    @Override
    protected void stopRecording() {

    }

    @Override
    protected void applyFlashMode(String flashMode) {

    }

    @Override
    protected void applyZoom(int zoom) {

    }

    @Override
    protected void pauseRecording() {

    }

    @Override
    protected void startRecording(String videoPath, String thumbPath) {

    }

    @Override
    protected void applyEffect(int effect) {

    }

    @Override
    protected void takePicture2(String filename) {

    }
}
