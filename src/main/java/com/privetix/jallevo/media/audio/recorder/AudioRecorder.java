package com.privetix.jallevo.media.audio.recorder;

/**
 * A voice recorder: records the microphone into a file until stopped, then tells its stop
 * listener the file's path.
 */
public interface AudioRecorder {

    interface RecorderErrorListener {
        void onError(int errorCode, String errorMessage);
    }

    interface RecorderStopListener {
        void beforeStop();

        void onStopCompleted(int state, String path);
    }

    /** Starts recording into dir + fileName (a WAV file) with the given number of channels. */
    void start(String dir, String fileName, int channels);

    boolean isStarted();

    boolean isRecording();

    void stop();

    void release();

    void setmOnErrorListener(RecorderErrorListener listener);

    void setOnStopListener(RecorderStopListener listener);
}
