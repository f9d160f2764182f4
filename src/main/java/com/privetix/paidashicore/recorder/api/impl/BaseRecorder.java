/*
 * Holds the recorder state shared by every concrete recorder and turns each change into a listener
 * callback. The public final methods (prepare, start, pause, resume, stop, release, setEffect,
 * setZoom, setFlashMode) check the prepared, started and paused flags and only then call the
 * matching abstract hook. The subclass does the device work and calls back a protected notify or
 * update method, which sets the flag or value and tells the listener. The expected order is
 * prepare, start, optional pause and resume, stop, release; calls out of that order are either
 * dropped silently or reported through onError. Every listener call is skipped while no listener
 * is set.
 */
package com.privetix.paidashicore.recorder.api.impl;

import android.text.TextUtils;
import android.view.SurfaceView;

import com.privetix.common.storage.SdCardUtils;
import com.privetix.meditor.Director;
import com.privetix.meditor.LibraryPathProvider;
import com.privetix.paidashicore.recorder.api.Recorder;
import com.privetix.paidashicore.recorder.api.RecorderException;
import com.privetix.paidashicore.recorder.api.RecorderException.AudioSourceException;
import com.privetix.paidashicore.recorder.api.RecorderException.EffectException.EffectSetException;
import com.privetix.paidashicore.recorder.api.RecorderException.FileException.FileReadException;
import com.privetix.paidashicore.recorder.api.RecorderException.FileException.OutputFileException;
import com.privetix.paidashicore.recorder.api.RecorderException.StateException.ReleaseStateException;
import com.privetix.paidashicore.recorder.api.RecorderException.StateException.StartStateException;
import com.privetix.paidashicore.recorder.api.RecorderException.VideoEncoderException.VideoEncoderSetException;
import com.privetix.paidashicore.recorder.api.RecorderException.VideoSourceException.VideoSourceSetException;
import com.privetix.paidashicore.recorder.api.RecorderException.ZoomException.ZoomSetException;
import com.privetix.paidashicore.recorder.api.RecorderListener;

public abstract class BaseRecorder implements Recorder {
    /**
     * The fields from effect through recordLevel are private, so subclasses change them only
     * through the protected notify and update methods, and the getters return whatever those last
     * stored.
     */
    private int effect = 0;
    private boolean lightAvailable = false;
    private RecorderListener listener;
    private boolean paused = false;
    private boolean prepared = false;
    private boolean started = false;
    private boolean pendingRelease = false;
    /**
     * The screen recorder's prepareRecording accepts exactly video source 256 and encoder 1, so
     * these defaults pass its checks without any setter call. The camera recorder accepts only
     * sources 512 or 1024.
     */
    private int videoSource = 256;
    private int audioSource = 65536;
    private int videoEncoder = 1;
    private int zoom = 0;
    private int maxZoom = 0;
    private String flashMode = "off";
    private int recordLevel = 0;
    /**
     * Thumbnail size in pixels handed to the thumbnail generators; it stays 100 by 100 unless
     * setThumbSize is called.
     */
    protected int thumbWidth = 100;
    protected int thumbHeight = 100;

    protected void notifyPaused() {
        paused = true;
        if (listener != null) {
            listener.onPause();
        }
    }

    protected void notifyPrepared() {
        prepared = true;
        if (listener != null) {
            listener.onPrepare();
        }
    }

    protected void notifyReleased() {
        prepared = false;
        if (listener != null) {
            listener.onRelese();
        }
    }

    /**
     * Used when prepareRecording fails: prepared stays false, so a later prepare() call runs
     * prepareRecording again, and then the error is reported.
     */
    protected void abortWithError(RecorderException e) {
        prepared = false;
        notifyError(e);
    }

    protected void notifyStarted() {
        started = true;
        paused = false;
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * Used when startRecording fails; clearing started lets the next start() pass its check and
     * try again.
     */
    protected void failStart(RecorderException e) {
        started = false;
        paused = false;
        notifyError(e);
    }

    @Override
    public int getAudioSource() {
        return audioSource;
    }

    @Override
    public int getEffect() {
        return effect;
    }

    @Override
    public String getFlashMode() {
        return flashMode;
    }

    @Override
    public int getMaxZoom() {
        return maxZoom;
    }

    @Override
    public int getRecordLevel() {
        return recordLevel;
    }

    @Override
    public int getVideoEncoder() {
        return videoEncoder;
    }

    @Override
    public int getVideoSource() {
        return videoSource;
    }

    @Override
    public int getZoom() {
        return zoom;
    }

    protected void notifyResumed() {
        paused = false;
        if (listener != null) {
            listener.onResume();
        }
    }

    /**
     * Clears started and paused before telling the listener, so a listener that calls start() from
     * onStop is not ignored by the started check. The Director stop is handed to runOnGLThread
     * instead of being called here.
     */
    protected void notifyStopped(String videoPath, String thumbPath, long duration, int width,
            int height) {
        started = false;
        paused = false;
        LibraryPathProvider.getInstance().runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Director.shareDirector().stop();
            }
        });
        if (listener != null) {
            listener.onStop(videoPath, thumbPath, duration, width, height);
        }
    }

    protected void updateEffect(int effect) {
        this.effect = effect;
        if (listener != null) {
            listener.onEffectChange(effect);
        }
    }

    protected void updateMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
        if (listener != null) {
            listener.onMaxZoomChange(maxZoom);
        }
    }

    /**
     * The flash state falls back to off before the error goes out, so getFlashMode does not report
     * a mode that failed to switch.
     */
    protected void resetFlashWithError(RecorderException e) {
        flashMode = "off";
        notifyError(e);
    }

    protected void updateZoom(int zoom) {
        this.zoom = zoom;
        if (listener != null) {
            listener.onZoomChange(zoom);
        }
    }

    @Override
    public boolean isLightAvailable() {
        return lightAvailable;
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    @Override
    public boolean isPrepare() {
        return prepared;
    }

    @Override
    public boolean isStarted() {
        return started;
    }

    @Override
    public void changeOrientation(int degree) {
    }

    protected void reportError(RecorderException e) {
        notifyError(e);
    }

    /**
     * Implementations do the device switch and must call setFlashModeInternal to store the new
     * mode; setFlashMode itself stores nothing.
     */
    protected abstract void applyFlashMode(String flashMode);

    protected void setFlashModeInternal(String flashMode) {
        this.flashMode = flashMode;
        if (listener != null) {
            listener.onLightSwitch(flashMode);
        }
    }

    protected void notifyCapture(String pictureName) {
        if (listener != null) {
            listener.onCapture(pictureName);
        }
    }

    protected void notifyLightAvailable(boolean lightAvailable) {
        this.lightAvailable = lightAvailable;
        if (listener != null) {
            listener.onLightAvailable(lightAvailable);
        }
    }

    @Override
    public final void pause() {
        // Pausing needs a started recording that is not already paused; otherwise the call does
        // nothing and no error is reported.
        if (started && !paused) {
            pauseRecording();
        }
    }

    protected abstract void pauseRecording();

    @Override
    public final void prepare() {
        if (!prepared) {
            prepareRecording();
        }
    }

    protected abstract void prepareRecording();

    /**
     * Release stops any running recording and turns the flash off before releaseRecorder runs;
     * when not prepared, nothing happens at all. The prepared flag is cleared only when the
     * subclass calls notifyReleased.
     */
    @Override
    public final void release() {
        if (prepared) {
            stop();
            setFlashMode("off");
            releaseRecorder();
        }
    }

    protected abstract void releaseRecorder();

    @Override
    public final void resume() {
        if (paused) {
            resumeRecording();
        }
    }

    protected abstract void resumeRecording();

    @Override
    public void setAudioSource(int audioSource) {
        // The audio source may change whenever no recording is running, even after prepare; a
        // change while started is refused with an AudioSourceException. Setting the current value
        // again does nothing and fires no callback.
        if (this.audioSource != audioSource) {
            if (started) {
                notifyError(new AudioSourceException(audioSource,
                        "must set audio-source before start() or after stop()"));
                return;
            }
            this.audioSource = audioSource;
            if (listener != null) {
                listener.onAudioSourceChange(audioSource);
            }
        }
    }

    @Override
    public final void setEffect(int effect) {
        // The value is stored only when the subclass calls updateEffect, so getEffect keeps the
        // old effect until the device has applied the new one. Before prepare, the request is
        // refused with an error.
        if (this.effect != effect) {
            if (prepared) {
                applyEffect(effect);
            } else {
                notifyError(
                        new EffectSetException(effect, "must after prepare()"));
            }
        }
    }

    protected abstract void applyEffect(int i);

    @Override
    public final void setFlashMode(String flashMode) {
        // Passing null throws NullPointerException, because equals is called on the argument. An
        // unchanged mode is ignored; otherwise the subclass decides whether to apply and record
        // it.
        if (!flashMode.equals(this.flashMode)) {
            applyFlashMode(flashMode);
        }
    }

    @Override
    public void setRecordLevel(int recordLevel) {
        if (this.recordLevel != recordLevel) {
            this.recordLevel = recordLevel;
        }
    }

    @Override
    public void setRecorderListener(RecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean autoFocus() {
        return false;
    }

    @Override
    public boolean isSupportedVideoSource(int videoSource) {
        return true;
    }

    @Override
    public void setVideoEncoder(int videoEncoder) {
        // The encoder and the video source are fixed between prepare and release; a change in that
        // window is reported as an error and the old value stays.
        if (this.videoEncoder != videoEncoder) {
            if (prepared) {
                notifyError(new VideoEncoderSetException(videoEncoder,
                        "must set video-encoder before prepare() or after release()"));
                return;
            }
            this.videoEncoder = videoEncoder;
            if (listener != null) {
                listener.onVideoEncoderChange(videoEncoder);
            }
        }
    }

    @Override
    public void setVideoSource(int videoSource) {
        if (this.videoSource != videoSource) {
            if (prepared) {
                notifyError(new VideoSourceSetException(videoSource,
                        "must set video-source before prepare() or after release()"));
                return;
            }
            this.videoSource = videoSource;
            if (listener != null) {
                listener.onVideoSourceChange(videoSource);
            }
        }
    }

    @Override
    public final void setZoom(int zoom) {
        // Same pattern as setEffect: getZoom changes only when applyZoom calls updateZoom.
        if (zoom != this.zoom) {
            if (prepared) {
                applyZoom(zoom);
            } else {
                notifyError(new ZoomSetException(zoom, ""));
            }
        }
    }

    protected abstract void applyZoom(int zoom);

    @Override
    public final void start(String videoPath, String thumbPath) {
        // A second start while recording is ignored. The output path must be non-empty and an SD
        // card path must be found; thumbPath is passed on unchecked, so it may be null or empty.
        if (!started) {
            if (TextUtils.isEmpty(videoPath)) {
                notifyError(new OutputFileException("must set videoPath "));
            } else if (SdCardUtils.getSDCardPathOutIn() == null) {
                notifyError(new FileReadException("no sdcard error"));
            } else {
                startRecording(videoPath, thumbPath);
            }
        }
    }

    protected abstract void startRecording(String videoPath, String thumbPath);

    @Override
    public final void stop() {
        if (started) {
            stopRecording();
        }
    }

    protected abstract void stopRecording();

    @Override
    public void capture(String thumbPath) {
        // The checks run in this order: not prepared, then no SD card, then a null or empty
        // thumbPath. An empty thumbPath is ignored silently, with no callback.
        if (!prepared) {
            notifyError(
                    new ReleaseStateException("must before prepare() or after release()"));
        } else if (SdCardUtils.getSDCardPathOutIn() == null) {
            notifyError(new StartStateException("no sdcard error"));
        } else if (!TextUtils.isEmpty(thumbPath)) {
            takePicture2(thumbPath);
        }
    }

    /**
     * Every error path ends here; reportError and forwardError only delegate to it, and with no
     * listener set the error is dropped.
     */
    protected void notifyError(RecorderException e) {
        if (this.listener != null) {
            this.listener.onError(e);
        }
    }

    protected abstract void takePicture2(String thumbPath);

    protected void forwardError(RecorderException e) {
        notifyError(e);
    }

    /**
     * Both custom recorders call this from java.util.Timer tasks, so the listener receives
     * onTimeChange on the timer's thread, not on the thread that called start().
     */
    protected void notifyTimeChanged(long time) {
        if (this.listener != null) {
            this.listener.onTimeChange(time);
        }
    }

    protected void notifyPreviewCreated(SurfaceView preview) {
        if (this.listener != null) {
            this.listener.onPreviewCreated(preview);
        }
    }

    /**
     * There is no range check. The screen recorder reads these values only when a recording stops,
     * so a change made during recording still applies to that recording's thumbnail.
     */
    @Override
    public void setThumbSize(int width, int height) {
        this.thumbWidth = width;
        this.thumbHeight = height;
    }
}
