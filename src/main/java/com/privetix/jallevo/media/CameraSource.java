/*
 * Supplies camera preview frames as pooled MediaData at a fixed pace. The camera fills the single
 * callback buffer mBuffer, and onPreviewFrame copies it into mFrame under mLock. read() sleeps out
 * the frame interval, copies mFrame out and hands mBuffer back to the camera. start() registers
 * the callback and starts preview through reset().
 */
package com.privetix.jallevo.media;

import android.hardware.Camera;
import android.util.Log;

import com.privetix.jallevo.camera.CameraPreviewHelper;

public class CameraSource extends MediaSource implements Camera.PreviewCallback {

    private Camera mCamera;
    private boolean mIsStart = false;
    private long mLastTimestamp = 0;
    private long mStartTimestamp = 0;
    private long mPauseTime = 0;
    private boolean mPaused = false;
    private boolean mIsDataValid = false;
    private int mType;
    private long mIntervalBetweenFrames;
    /**
     * Guards mFrame between the camera callback thread and the reader.
     */
    private Object mLock;
    private byte[] mBuffer;
    private byte[] mFrame;

    /**
     * intervalBetweenFrames is in TimeUtil units. Frames larger than bufferSize are cut to it on
     * copy.
     */
    public CameraSource(Camera camera, long intervalBetweenFrames, int bufferSize) {
        mCamera = camera;
        mType = 1;
        mIntervalBetweenFrames = intervalBetweenFrames;
        mLock = new Object();        
        mBuffer = new byte[bufferSize];
        mFrame = new byte[bufferSize];
    }
    
    /**
     * The camera writes into mBuffer, registered with addCallbackBuffer. This callback copies the
     * delivered frame into mFrame and records that a first frame has arrived.
     */
    @Override
    public synchronized void onPreviewFrame(byte[] data, Camera camera) {
        synchronized(mLock) {
            System.arraycopy(data, 0, mFrame, 0, Math.min(data.length, mFrame.length));
            if (!mIsDataValid) {
                mIsDataValid = true;
            }
        }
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
        
        if (!mIsStart) {
            return null;
        }
        
        long now = TimeUtil.instance().getCurrentTime();
        // Sleeps out the rest of the interval since the previous read: with an interval of 100 and
        // 30 elapsed, delta is 70. When the caller is already late, delta is zero or less and no
        // sleep happens.
        long delta = mIntervalBetweenFrames - (now - mLastTimestamp);
        if (delta > 0) {
            try {
                Thread.sleep(TimeUtil.instance().toMilliSeconds(delta), 0);
                now = TimeUtil.instance().getCurrentTime();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // Updated even while paused or before data arrives, so pacing holds in those states too.
        mLastTimestamp = now;
        
        // Returns null while paused and until the first preview frame arrives. After that, every
        // call yields a frame, repeating the last frame if the camera has not delivered a new one.
        if (mPaused || !mIsDataValid) {
            return null;
        }
        
        MediaData data = MediaData.factory(mType);
        if (data != null) {
            data.setTimestamp(mLastTimestamp - mStartTimestamp);
            synchronized (mLock) {
                data.setData(mFrame, mFrame.length);
            }
            // With a buffered callback the camera delivers only into queued buffers, and just one
            // is queued. Returning it here lets the next preview frame arrive.
            mCamera.addCallbackBuffer(mBuffer);
        } else {
            Log.d("", "discard video frame");  
        }
        
        return data;
    }
    
    /**
     * Registers the callback and queues mBuffer on every call, but starts preview only when
     * CameraPreviewHelper reports it is not running. A failed startPreview leaves that shared flag
     * false.
     */
    public void reset() {
        mCamera.setPreviewCallbackWithBuffer(this);
        mCamera.addCallbackBuffer(mBuffer);    
        if(CameraPreviewHelper.isStartedPreview()){
            return;
        }
        try {
            mCamera.startPreview();
            CameraPreviewHelper.setStartedPreview(true);
        }catch (Exception e){
            CameraPreviewHelper.setStartedPreview(false);
        }
    }

    @Override
    public void resume() {
        if (!mPaused) {
            return;
        }

        mPaused = false;
        mStartTimestamp += TimeUtil.instance().getCurrentTime() - mPauseTime; 
    }

    @Override
    public boolean start() {        
        mIsStart = true;
        mLastTimestamp = TimeUtil.instance().getCurrentTime();
        mStartTimestamp = mLastTimestamp;
        reset();
        // Start succeeds only if preview is running after reset.
        mIsStart = CameraPreviewHelper.isStartedPreview();
        return mIsStart;
    }

    @Override
    public void stop() {
        mIsStart = false;
        // Only detaches the callback. Preview keeps running, and the camera is not released here.
        mCamera.setPreviewCallbackWithBuffer(null);
    }

    @Override
    public int type() {
        return mType;
    }
   
}
