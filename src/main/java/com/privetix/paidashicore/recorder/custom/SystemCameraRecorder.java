/*
 * Records camera video through Android's MediaRecorder, using the camera, timer, orientation
 * sensor and path fields shared through AbstractCamera. prepareRecording checks for encoder 2 with
 * source 512 or 1024, then startRecording(true) opens the camera, builds the CameraPreview and
 * reports prepared. startRecording(videoPath, thumbPath) hands the unlocked camera to a new
 * MediaRecorder and starts a one-second timer. stopRecording() tears that down, reopens the camera
 * for the next take through startRecording(false), writes a thumbnail and reports the stop. The
 * two-argument start needs a prior prepare, since it reads cameraHelper, camera and cameraPreview.
 */
package com.privetix.paidashicore.recorder.custom;

import android.content.Context;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.Gravity;
import android.view.SurfaceView;

import com.privetix.jallevo.camera.CameraPreview;
import com.privetix.jallevo.camera.CameraPreviewHelper;
import com.privetix.jallevo.media.AVConvert;
import com.privetix.paidashicore.device.manager.CameraOrientationSensor;
import com.privetix.paidashicore.recorder.api.RecorderException;
import com.privetix.paidashicore.recorder.api.impl.AbstractCamera;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Camera 基于系统录制
 */

public class SystemCameraRecorder extends AbstractCamera {
    private CameraPreview cameraPreview;
    /**
     * Non-null only between a successful start and the next stopRecording(boolean).
     */
    private MediaRecorder mediaRecorder;
    private boolean paused2;

    public SystemCameraRecorder(Context context) {
        this.context = context;
        this.setVideoEncoder(2);
    }

    private void setupPreview() {
        if (camera == null) {
            return;
        }
        camera.setDisplayOrientation(90);

        cameraPreview = new CameraPreview(context);
        cameraPreview.setCamera(camera);
        updateFrameSize(cameraPreview);
        notifyPreviewCreated(cameraPreview);
    }

    @Override
    protected void prepareRecording() {
        if (getVideoEncoder() == 2) {
            if (getVideoSource() == 512 || getVideoSource() == 1024) {
                startRecording(true);
            } else {
                abortWithError(
                        new RecorderException.CameraException.CameraSourceException(getVideoSource(), "SystemCameraRecorder only suport for RecorderParameter.VIDEO_SOURCE_CAMERA_BACK or RecorderParameter.VIDEO_SOURCE_CAMERA_FRONT"));
            }
        } else {
            abortWithError(
                    new RecorderException.CameraException.CameraEncoderException(getVideoEncoder(), "SystemCameraRecorder only suport for RecorderParameter.VIDEO_ENCODER_SYSTEM"));
        }
    }

    @Override
    public SurfaceView getPreview() {
        return cameraPreview;
    }

    @Override
    protected void releaseRecorder() {
        // Release runs the full teardown with isRelease set, which makes it the only path here
        // that calls notifyReleased.
        stopRecording(true);
    }

    @Override
    protected void stopRecording() {
        // The flash is switched off before the camera is released; after the teardown,
        // startRecording(false) reopens the camera and preview without sending a second prepared
        // event.
        setFlashMode("off");
        stopRecording(false);
        startRecording(false);
        // The thumbnail is read from the file just closed at videoPath, at the size recorded in
        // startRecording.
        generateThumbnail();
        // videoPath is the MediaRecorder output file.
        notifyStopped(videoPath, thumbPath, elapsedTime, recordWidth, recordHeight);
    }

    @Override
    protected void applyEffect(int effect) {

    }

    @Override
    protected void pauseRecording() {

    }

    @Override
    protected void resumeRecording() {

    }

    @Override
    protected void releaseResources() {
        // Only detaches the camera from the preview; the camera itself is released in
        // stopRecording(boolean).
        if (cameraPreview != null) {
            cameraPreview.setCamera(null);
        }
    }

    protected void generateThumbnail() {
        AVConvert avconvert = new AVConvert();
        videoWidth = recordWidth;
        videoHeight = recordHeight;

        avconvert.getThumbnail3(videoPath, 2, recordWidth, recordHeight, thumbPath, thumbWidth, thumbHeight);
    }

    private void startRecording(boolean isPrepate) {
        // 512: back camera, otherwise front camera
        if (getVideoSource() == 512) {
            if (!openBackCamera()) {
                return;
            }
        } else if (!openFrontCamera()) {
            return;
        }

        configureParameters();
        updateTorch();
        initZoom();

        applyFlashMode(getFlashMode());
        setupPreview();
        // A fresh orientation sensor is made on each opening; startRecording(videoPath, thumbPath)
        // reads its degree and gravity to set the orientation hint.
        cameraHelper = new CameraOrientationSensor(context);
        paused2 = true;
        if (isPrepate) {
            notifyPrepared();
        }
    }

    protected void stopRecording(boolean isRelease) {
        // Cancelling and nulling the timer lets the next start reset the elapsed time, since that
        // start only creates a timer when none exists.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when no valid frame was written; the camera and recorder are still released below.
            }
            // The camera was unlocked for MediaRecorder at start, so it is locked back to this
            // process before the recorder is released and the camera freed.
            camera.lock();
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (cameraPreview != null) {
            cameraPreview.setCamera(null);
            cameraPreview = null;
        }

        if (camera != null) {
            camera.stopPreview();
            CameraPreviewHelper.setStartedPreview(false);

            camera.release();
            camera = null;
        }
        if (cameraHelper != null)
            cameraHelper.release();

        if (isRelease) {
            notifyReleased();
        }
    }

    @Override
    protected void startRecording(String videoPath, String thumbPath) {
        this.videoPath = videoPath;
        this.thumbPath = thumbPath;

        // When previewFallback is set, the start fails with a FileException; the paths are kept
        // but nothing is recorded.
        if (previewFallback) {
            failStart(new RecorderException.FileException("init camera size fail"));
            return;
        }

        int orientherion;

        // Example: the back camera at degree 270 gives (270 + 90) % 360 = 0, and the front camera
        // with left or right gravity at degree 90 gives (90 + 270) % 360 = 0.
        if (getVideoSource() != 1024) {// 非前置
            orientherion = (cameraHelper.getCurrentDegree() + 90) % 360;
        } else {
            if (cameraHelper.getCurrentGravity() == Gravity.BOTTOM || cameraHelper.getCurrentGravity() == Gravity.TOP) {// 上下
                orientherion = (cameraHelper.getCurrentDegree() + 90) % 360;
            } else {// 左右
                orientherion = (cameraHelper.getCurrentDegree() + 270) % 360;
            } // 前置左右反向
        }

        audioSource2 = 3;

        Camera.Size size = camera.getParameters().getPreviewSize();
        recordWidth = size.width;
        recordHeight = size.height;
        // Android requires the camera to be unlocked before MediaRecorder.setCamera can use it.
        camera.unlock();

        mediaRecorder = new MediaRecorder();
        mediaRecorder.setCamera(camera);

        // Audio is captured and AAC-encoded only for audio source 65536; any other value records
        // video without sound.
        if (getAudioSource() == 65536) {
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
        }

        // MediaRecorder needs its sources set before the output format and its encoders set after
        // it, which fixes the order of these calls.
        mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

        if (getAudioSource() == 65536) {
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        }

        mediaRecorder.setVideoSize(recordWidth, recordHeight);

        mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mediaRecorder.setVideoEncodingBitRate(360000);// 360Kbps

        mediaRecorder.setOutputFile(videoPath);
        mediaRecorder.setPreviewDisplay(cameraPreview.getHolder().getSurface());
        mediaRecorder.setOrientationHint(orientherion);
        mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
            }
        });
        // If prepare or start throws, the recorder is released and nulled and failStart is called,
        // so no timer starts and notifyStarted is skipped.
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IllegalStateException e) {
            mediaRecorder.release();
            mediaRecorder = null;
            failStart(new RecorderException.FileException("start fail", e));
            return;
        } catch (Exception e) {
            mediaRecorder.release();
            mediaRecorder = null;
            failStart(new RecorderException.FileException("start fail", e));
            return;
        }

        // Elapsed time is now minus startTime minus totalPauseTime, updated every second after a
        // one-second delay and skipped while paused; for example, a start at 10000 ms, now at
        // 15000 ms and 2000 ms paused gives 3000.
        if (timer == null) {
            notifyTimeChanged(0);
            elapsedTime = 0;
            startTime = System.currentTimeMillis();
            totalPauseTime = 0;
            timer = new Timer();
            TimerTask timerTask = new TimerTask() {
                public void run() {
                    long currentTime = System.currentTimeMillis();
                    if (!isPaused()) {
                        elapsedTime = (int) (currentTime - startTime - totalPauseTime);
                        notifyTimeChanged(elapsedTime);
                    }
                }
            };
            timer.schedule(timerTask, 1000, 1000);
        }

        notifyStarted();
    }
}
