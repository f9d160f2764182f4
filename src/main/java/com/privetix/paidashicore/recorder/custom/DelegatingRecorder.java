/*
 * Wraps one inner Recorder and picks its type at prepare time from the video encoder and video
 * source held by BaseRecorder: encoder 2 gives ScreenRecorder or SystemCameraRecorder, and encoder
 * 1 gives CustomScreenRecorder or CustomCameraRecorder. Control flows down through the
 * BaseRecorder hooks, and each hook is forwarded to the inner recorder once one exists and skipped
 * while it is null. Events flow back up through the listener installed in setupListener, which
 * re-emits them as this object's own notifications. prepareRecording must run before start, pause,
 * capture or stop can reach anything.
 */
package com.privetix.paidashicore.recorder.custom;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.privetix.paidashicore.recorder.api.Recorder;
import com.privetix.paidashicore.recorder.api.RecorderException;
import com.privetix.paidashicore.recorder.api.RecorderListener;
import com.privetix.paidashicore.recorder.api.impl.BaseRecorder;

/**
 * 录制代理管理类
 */
public class DelegatingRecorder extends BaseRecorder {
    private Context context;
    /**
     * Null until prepareRecording picks an inner recorder; every forwarding method checks it, so
     * calls made earlier are dropped rather than failing.
     */
    private Recorder recorder;
    /**
     * Held only to be passed to the inner recorder during prepareRecording.
     */
    private Camera camera;

    public DelegatingRecorder(Context context) {
        this.context = context;
    }

    /**
     * Bridges the inner recorder's callbacks to this object's listeners; it must be installed
     * before recorder.prepare() so that events raised while the inner recorder prepares are not
     * lost.
     */
    private void setupListener() {
        recorder.setRecorderListener(new RecorderListener() {

            @Override
            public void onResume() {
                notifyResumed();
            }

            @Override
            public void onRelese() {
                notifyReleased();
            }

            @Override
            public void onPreviewCreated(SurfaceView preview) {
                notifyPreviewCreated(preview);
            }

            @Override
            public void onPrepare() {
                notifyPrepared();
                // Settings made on this wrapper before the inner recorder existed were skipped by
                // the null checks in applyFlashMode, applyEffect and applyZoom, so the current
                // flash mode, effect and zoom are pushed down once the inner recorder reports it
                // is prepared.
                recorder.setFlashMode(getFlashMode());
                recorder.setEffect(getEffect());
                recorder.setZoom(getZoom());
            }

            @Override
            public void onPause() {
                notifyPaused();
            }

            @Override
            public void onLightAvailable(boolean available) {
                // Handle light availability change in the parent class
                notifyLightAvailable(available);
            }

            @Override
            public void onLightSwitch(String lightState) {
                // A flash change reported by the inner recorder is stored on this wrapper through
                // setFlashModeInternal instead of being passed on through a notify call.
                setFlashModeInternal(lightState);
            }

            @Override
            public void onError(RecorderException e) {
                // Each exception subtype goes to its own BaseRecorder handler, checked in this
                // order; an exception that matches none of the five types ends in notifyError.
                if (e instanceof RecorderException.CameraException) {
                    abortWithError(e);
                } else if (e instanceof RecorderException.FileException) {
                    failStart(e);
                } else if (e instanceof RecorderException.FlashException) {
                    resetFlashWithError(e);
                } else if (e instanceof RecorderException.EffectException) {
                    reportError(e);
                } else if (e instanceof RecorderException.StateException) {
                    forwardError(e);
                } else {
                    notifyError(e);
                }
            }

            @Override
            public void onCapture(String picturePath) {
                notifyCapture(picturePath);
            }

            @Override
            public void onStop(String flashMode, String focusMode, long elapsedTime, int recordWidth, int recordHeight) {
                notifyStopped(flashMode, focusMode, elapsedTime, recordWidth, recordHeight);
            }

            @Override
            public void onStart() {
                notifyStarted();
            }

            @Override
            public void onTimeChange(long accumulatedTime) {
                notifyTimeChanged(accumulatedTime);
            }

            // Encoder, audio source and video source changes from the inner recorder are ignored;
            // this wrapper keeps its own values and hands them over only in prepareRecording.
            @Override
            public void onVideoEncoderChange(int encoder) {

            }

            @Override
            public void onAudioSourceChange(int audioSource) {
            }

            @Override
            public void onVideoSourceChange(int videoSource) {
            }

            @Override
            public void onEffectChange(int effect) {
                updateEffect(effect);
            }

            @Override
            public void onMaxZoomChange(int maxZoom) {
                updateMaxZoom(maxZoom);
            }

            @Override
            public void onZoomChange(int zoom) {
                updateZoom(zoom);
            }
        });
    }

    @Override
    protected void prepareRecording() {
        // encoder 2: system, 1: custom; source 256: screen, 512/1024: back/front camera
        if (getVideoEncoder() == 2) {
            if (getVideoSource() == 256) {
                recorder = new ScreenRecorder(context);
            } else if (getVideoSource() == 512 || getVideoSource() == 1024) {
                recorder = new SystemCameraRecorder(context);
            } else {
                abortWithError(new RecorderException.CameraException.CameraSourceException(getVideoSource()));
                return;
            }
        } else if (getVideoEncoder() == 1) {
            if (getVideoSource() == 256) {
                recorder = new CustomScreenRecorder(context);
            } else if (getVideoSource() == 512 || getVideoSource() == 1024) {
                recorder = new CustomCameraRecorder(context);
            } else {
                abortWithError(new RecorderException.CameraException.CameraSourceException(getVideoSource()));
                return;
            }
        } else {
            abortWithError(new RecorderException.CameraException.CameraEncoderException(getVideoEncoder()));
            return;
        }
        // The listener goes on first, then the camera and sources, then prepare, so the inner
        // recorder has its camera and settings before it prepares and its prepare events reach
        // this wrapper.
        setupListener();
        recorder.setCamera(camera);
        recorder.setAudioSource(getAudioSource());
        recorder.setVideoSource(getVideoSource());
        recorder.setVideoEncoder(getVideoEncoder());
        recorder.prepare();
    }

    /**
     * The camera is handed to the inner recorder that prepareRecording chooses.
     */
    @Override
    public void setCamera(Camera camera) {
        // The camera is only stored here; a camera set after prepareRecording does not reach the
        // current inner recorder until the next prepare.
        this.camera = camera;
    }

    @Override
    public SurfaceView getPreview() {
        // Before prepareRecording there is no inner recorder, so this returns null and getTime
        // returns 0.
        return recorder != null ? recorder.getPreview() : null;
    }

    @Override
    public long getTime() {
        return recorder != null ? recorder.getTime() : 0;
    }

    @Override
    protected void releaseRecorder() {
        if (recorder != null)
            recorder.release();
    }

    @Override
    protected void resumeRecording() {
        if (recorder != null)
            recorder.resume();
    }

    @Override
    protected void stopRecording() {
        if (recorder != null)
            recorder.stop();
    }

    @Override
    protected void applyFlashMode(String flashMode) {
        if (recorder != null)
            recorder.setFlashMode(flashMode);
    }

    @Override
    protected void applyZoom(int zoom) {
        if (recorder != null)
            recorder.setZoom(zoom);
    }

    @Override
    protected void pauseRecording() {
        if (recorder != null)
            recorder.pause();
    }

    @Override
    protected void startRecording(String videoPath, String thumbPath) {
        if (recorder != null)
            recorder.start(videoPath, thumbPath);
    }

    @Override
    protected void applyEffect(int effect) {
        if (recorder != null)
            recorder.setEffect(effect);
    }

    @Override
    protected void takePicture2(String filename) {
        if (recorder != null)
            recorder.capture(filename);
    }
}
