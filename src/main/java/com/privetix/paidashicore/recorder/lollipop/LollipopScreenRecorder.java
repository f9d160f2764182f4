/*
 * Records the screen into an MP4 through a ScreenProjection opened from the capture grant when the
 * object is built. start() orders the configured width and height by the landscape flag, names a
 * new file in the temp folder by the current time, starts the recording and applies the stored
 * watermark rotation before telling the listener it started. pause, resume and stop forward to
 * that recording, and stop also releases the projection and tells the listener it stopped.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.content.Context;
import android.content.Intent;

import com.privetix.common.storage.path.AppDirectory;

import java.io.File;

import standin.device.ScreenProjection;

/**
 * Records the screen through the capture grant (resultCode, data) into a file in the temp folder.
 */
public class LollipopScreenRecorder extends LollipopRecorder {
    private static final String TAG = "LollipopScreenRecorder";

    private final ScreenProjection projection;
    private ScreenProjection.Recording recording;
    private File outputFile;

    public LollipopScreenRecorder(Context context, StateListener stateListener, int resultCode, Intent data) {
        super(stateListener);
        projection = ScreenProjection.open(context, resultCode, data);
    }

    @Override
    public void start() throws Exception {
        // A projection that open did not give back fails the start before any file is named or the
        // listener hears anything.
        if (projection == null) {
            throw new IllegalStateException("screen capture not granted");
        }
        // Landscape puts the long side across.
        int width = landscape ? Math.max(videoWidth, videoHeight) : Math.min(videoWidth, videoHeight);
        int height = landscape ? Math.min(videoWidth, videoHeight) : Math.max(videoWidth, videoHeight);
        // Each start names a new file by the millisecond clock, so getOutputFile returns null
        // until here.
        outputFile = new File(AppDirectory.getTempPath(), "record_" + System.currentTimeMillis() + ".mp4");
        recording = projection.startRecording(outputFile, width, height, videoBitRate, frameRate, audioBitrate, recordSound);
        // A rotation set before start had no recording to reach, so the stored value is applied
        // now.
        recording.setWatermarkRotation(waterRotation);
        RecorderLog.debug(TAG, "recording " + width + "x" + height + " into " + outputFile);
        stateListener.onStart();
    }

    @Override
    public void pause() throws Exception {
        recording.pause();
    }

    @Override
    public void resume() throws Exception {
        recording.resume();
    }

    @Override
    public void stop() throws Exception {
        // A stop before start, or a second stop, returns without touching the projection or
        // calling the listener.
        if (recording == null) {
            return;
        }
        recording.stop();
        recording = null;
        projection.release();
        stateListener.onStop();
    }

    @Override
    public File getOutputFile() {
        return outputFile;
    }

    @Override
    public void setWaterRotation(int degree) {
        // The value is stored for a later start and also passed to a recording already running.
        super.setWaterRotation(degree);
        if (recording != null) {
            recording.setWatermarkRotation(degree);
        }
    }
}
