/*
 * Camera-based recorder whose prepare only validates the encoder and the video source, sets up
 * zoom and reports prepared. Starting stores the output paths, runs a one-second timer that
 * reports elapsed time with paused spans taken out, and has the Director seek to 0 and start on
 * the GL thread. Stopping turns the flash off, stops the Director, tears down the timer and
 * recorder through stopAndCleanup and reports the result; release runs the same cleanup and
 * reports the release. The timer, paths, sizes and timing fields are inherited from
 * AbstractCamera.
 */
package com.privetix.paidashicore.recorder.custom;

import android.content.Context;
import android.os.Build;
import android.view.SurfaceView;

import com.privetix.meditor.Director;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.jallevo.media.AVConvert;
import com.privetix.jallevo.media.CameraView;
import com.privetix.jallevo.media.MediaRecorderPlain;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.capture.RecorderConfig;
import com.privetix.paidashicore.recorder.api.RecorderException.CameraException.CameraEncoderException;
import com.privetix.paidashicore.recorder.api.RecorderException.CameraException.CameraSourceException;
import com.privetix.paidashicore.recorder.api.impl.AbstractCamera;

import java.util.Timer;
import java.util.TimerTask;

public class CustomCameraRecorder extends AbstractCamera {

    private CameraView cameraView;
    private MediaRecorderPlain mediaRecorder;
    private RecorderConfig recorderConfig;

    public CustomCameraRecorder(Context context) {
        recorderConfig = JallevoCore.getInstance().getRecorderConfig();
        this.context = context;
    }

    /**
     * Returns false when there is no camera or when setting the display orientation throws.
     * Otherwise it builds the preview view with the current effect, flags it as front camera for
     * video source 1024, updates the frame size from it and hands it to the listener.
     */
    private boolean setupCamera() {
        if (camera == null) {
            return false;
        }
        int degress = 90;
        if (getVideoSource() == 1024
                && "".equals(Build.PRODUCT)) {
            degress = 270;
        }
        try {
            camera.setDisplayOrientation(degress);
        } catch (Exception e) {
            return false;
        }
        cameraView = new CameraView(context, camera);
        cameraView.setEffect(getEffect());
        if (getVideoSource() == 1024) {
            cameraView.setCameraFlag(CameraView.CameraType.FRONT_CAMERA);
        }
        updateFrameSize(cameraView);

        notifyPreviewCreated(cameraView);
        return true;
    }

    @Override
    public void changeOrientation(int degree) {
        // Only video source 1024 follows the orientation change; a RuntimeException from the
        // camera is printed and otherwise ignored.
        if (1024 == getVideoSource()) {
            try {
                camera.setDisplayOrientation(degree);
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void pauseRecording() {
        // The start of the pause; resumeRecording subtracts it from the resume time to grow
        // totalPauseTime.
        pauseTime = System.currentTimeMillis();
        if (mediaRecorder != null) {
            mediaRecorder.pause();
        }
        notifyPaused();
    }

    @Override
    protected void prepareRecording() {
        // No device is opened here. Encoders other than 1 and sources other than 512 or 1024 are
        // rejected through abortWithError, and the BaseRecorder default source of 256 is not among
        // the accepted ones.
        if (getVideoEncoder() != 1) {
            abortWithError(new CameraEncoderException(getVideoEncoder(),
                    "CustomCameraRecorder only support for RecorderParameter.VIDEO_ENCODER_CUSTOM"));
        } else if (getVideoSource() != 512
                && getVideoSource() != 1024) {
            abortWithError(new CameraSourceException(getVideoSource(),
                    "CustomCameraRecorder only support for RecorderParameter.VIDEO_SOURCE_CAMERA_BACK"
                            + " or RecorderParameter.VIDEO_SOURCE_CAMERA_FRONT"));
        } else {
            finishPrepare(true);
        }
    }

    @Override
    public SurfaceView getPreview() {
        return cameraView;
    }

    @Override
    protected void releaseRecorder() {
        stopAndCleanup(true);
    }

    @Override
    protected void resumeRecording() {
        // Example: a pause at 3000 ms and a resume at 5000 ms add 2000 ms to totalPauseTime, which
        // the timer task subtracts from wall-clock time.
        long now = System.currentTimeMillis();
        long pauseInterval = now - pauseTime;
        totalPauseTime += pauseInterval;
        if (mediaRecorder != null) {
            mediaRecorder.resume();
        }
        notifyResumed();
    }

    @Override
    protected void stopRecording() {
        setFlashMode("off");
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Director.shareDirector().stop();
            }
        });
        // Cleans up without a release notification, so isPrepare stays true after a stop.
        stopAndCleanup(false);

        // elapsedTime is the value last written by the timer task, so it can lag the real length
        // by up to a second, and it is 0 if the recording stops before the first tick.
        notifyStopped(videoPath, thumbPath, elapsedTime, videoWidth, videoHeight);
    }

    @Override
    protected void releaseResources() {
        if (cameraView != null) {
            cameraView.setCamera(null);
        }
    }

    protected void generateThumbnail() {
        AVConvert convert = new AVConvert();
        // When audioSource2 is 80 or 48, recordWidth and recordHeight are swapped to form the
        // reported video size, which is then used for the thumbnail.
        if (audioSource2 == 80
                || audioSource2 == 48) {
            videoWidth = recordHeight;
            videoHeight = recordWidth;
        } else {
            videoWidth = recordWidth;
            videoHeight = recordHeight;
        }
        convert.getThumbnail3(videoPath, 2, videoWidth, videoHeight, thumbPath, thumbWidth,
                thumbHeight);
    }

    private void finishPrepare(boolean notify) {
        initZoom();
        if (notify) {
            notifyPrepared();
        }
    }

    /**
     * Shared teardown. Dropping the timer lets the next startRecording create a fresh one and
     * reset timing. It also stops and releases any media recorder and releases the camera helper;
     * the release is notified only when called from releaseRecorder.
     */
    private void stopAndCleanup(boolean notify) {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                // stop() throws when no valid frame was written; the recorder is still released below.
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (cameraHelper != null) {
            cameraHelper.release();
        }
        if (notify) {
            notifyReleased();
        }
    }

    @Override
    protected void startRecording(String outputPath, String thumbPath) {
        videoPath = outputPath;
        this.thumbPath = thumbPath;
        // Timing is reset only when no timer exists. The first tick comes 1000 ms after start and
        // then every 1000 ms.
        if (timer == null) {
            notifyTimeChanged(0l);
            elapsedTime = 0;
            startTime = System.currentTimeMillis();
            totalPauseTime = 0;
            timer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    long now = System.currentTimeMillis();
                    if (!isPaused()) {
                        // Example: start at 0, paused from 3000 to 5000, a tick at 8000 gives 8000
                        // - 0 - 2000 = 6000 ms. Ticks during a pause are skipped, so the reported
                        // time freezes.
                        elapsedTime = (int) (now - startTime
                                - totalPauseTime);
                        notifyTimeChanged((long) elapsedTime);
                    }
                }
            };
            timer.schedule(task, 1000, 1000);
        }
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Director.shareDirector().seek(0);
                Director.shareDirector().start();
            }
        });
        notifyStarted();
    }

    @Override
    protected void applyEffect(int effect) {
        // Without a preview view, the effect is dropped and no callback fires, so getEffect keeps
        // the old value.
        if (cameraView != null) {
            cameraView.setEffect(effect);
            updateEffect(effect);
        }
    }
}
