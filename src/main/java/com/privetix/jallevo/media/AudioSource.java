/*
 * Captures microphone PCM through AudioRecord and hands it out one buffer per read() as pooled
 * MediaData. Each buffer is stamped with the time since start, with paused spans left out. start()
 * must succeed before read() returns data, and stop() releases the recorder, so an instance cannot
 * record again.
 */
package com.privetix.jallevo.media;

import android.media.AudioRecord;
import android.util.Log;

public class AudioSource extends MediaSource {

    private static String TAG = "AudioSource";
    
    private AudioRecord mAudioRecord;
    private boolean mStarted = false;
    private boolean mPaused;
    private int mFrameSize;
    private long mStartTimestamp = 0;
    private long mPauseTime = 0;    

    private int mType = 2;

    /**
     * The minimum buffer size becomes the per-read frame size, and the recorder gets ten times
     * that internally. The pool sizes raw audio buffers to one frame, so each MediaData holds
     * exactly one read.
     */
    public AudioSource(int audioSource, int sampleRateInHz, int channelConfig, 
            int audioFormat) {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRateInHz, 
                channelConfig, audioFormat);
        Log.d(TAG, String.format("minBufferSize = %d", minBufferSize));

        mFrameSize = minBufferSize;
        Log.d(TAG, String.format("mFrameSize = %d", mFrameSize));

        mAudioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat,
                mFrameSize * 10);
        MediaBufferPool.getInstance().setAudioBufferSizeForRaw(mFrameSize);
    }

    @Override
    public void pause() {
        if (mPaused) {
            return;
        }

        mPaused = true;
        mPauseTime = TimeUtil.instance().getCurrentTime();
    }

    @Override
    public MediaData read() {
        if (!mStarted) {
            return null;
        }
        
        if (mPaused) {
            return null;
        }
        
        MediaData data = MediaData.factory(mType);

        // Stamped before the blocking read, so the time marks when the read began.
        data.mTimestamp = TimeUtil.instance().getCurrentTime() - mStartTimestamp;
        
        int readSize= mAudioRecord.read(data.mBuffer, 0, mFrameSize);
        
        // A failed or empty read returns the buffer to the pool and yields null.
        if (readSize <= 0) {
            data.release();
            data = null;
        }
        
        return data;
    }

    @Override
    public void resume() {
        if (!mPaused) {
            return;
        }

        mPaused = false;
        // Moves the start forward by the pause length so timestamps continue where they stopped.
        // Start at 1000, pause at 5000 and resume at 8000 moves the start to 4000.
        mStartTimestamp += TimeUtil.instance().getCurrentTime() - mPauseTime; 
    }

    @Override
    public boolean start() {
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED ) {
            return false;
        }
        
        mStarted = true;
        mAudioRecord.startRecording();
        mStartTimestamp = TimeUtil.instance().getCurrentTime();
        return true;
    }

    @Override
    public void stop() {
        mStarted = false;
        mAudioRecord.stop();
        mAudioRecord.release();
    }

    @Override
    public int type() {
        return mType;
    }

}
