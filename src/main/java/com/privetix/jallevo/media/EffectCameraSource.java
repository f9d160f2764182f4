/*
 * Feeds camera frames from CameraView to the media pipeline as paced MediaData. start registers
 * this source as the view's PreviewCallback. read sleeps to keep mIntervalBetweenFrames between
 * calls and hands a pool buffer to the view with addCallbackBuffer. On a later call, once
 * onPreviewFrame has marked that buffer filled, read wraps it in MediaData and hands over the next
 * pool buffer. mLock guards that handover and the filled flag set from the view's frame callback.
 */
package com.privetix.jallevo.media;

import android.util.Log;

public class EffectCameraSource extends MediaSource implements CameraView.PreviewCallback{

	private static final String TAG = MediaEncoderPlain.class.getName();

    private CameraView mCameraView;
	private int mType;
	private boolean mIsStart = false;
	private long mIntervalBetweenFrames;
	private byte[] mBuffer;
	private long mLastTimestamp = 0L;
	private long mStartTimestamp = 0L;
	private Object mLock;
	private long mPauseTime = 0L;
	private boolean mPaused = false;

    private boolean mIsDataValid = false;

    public EffectCameraSource(CameraView cameraView, long intervalBetweenFrames, int type) {
        mCameraView = cameraView;
		mType = 1;
        mIntervalBetweenFrames = intervalBetweenFrames;
		mLock = new Object();
    }

	@SuppressWarnings("deprecation")
	@Override
	public synchronized void onPreviewFrame(byte[] data) {
		synchronized (mLock) {
			mIsDataValid = true;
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

	@SuppressWarnings("deprecation")
	@Override
	public MediaData read() {
		if (!mIsStart) {
			return null;
		}

		long currentTime = TimeUtil.instance().getCurrentTime();
		long diff = mIntervalBetweenFrames - (currentTime - mLastTimestamp);
		if (diff > 0) {
			try {
				// Sleeps only for the rest of the interval, converted from TimeUtil's units, then
				// takes the time again.
				Thread.sleep(TimeUtil.instance().toMilliSeconds(diff), 0);
				currentTime = TimeUtil.instance().getCurrentTime();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		mLastTimestamp = currentTime;

		// The first call, or one after the pool was empty, only hands out a buffer and returns
		// null, because no frame has been written into it yet.
		if (mBuffer == null) {
			synchronized (mLock) {
				mBuffer = MediaBufferPool.getInstance().poll(mType);
				if (mBuffer != null) {
                    mCameraView.addCallbackBuffer(mBuffer);
				}
				mIsDataValid = false;
			}
			Log.d(TAG, "discard video frame");
			return null;
		}

		if (!mIsDataValid) {
			return null;
		}

		MediaData mediaData = new MediaData(mType);
		mediaData.mBuffer = mBuffer;
		// Timestamps are counted from start, minus any paused time.
		mediaData.setTimestamp(mLastTimestamp - mStartTimestamp);

		synchronized (mLock) {
			mBuffer = MediaBufferPool.getInstance().poll(mType);
			if (mBuffer != null) {
                mCameraView.addCallbackBuffer(mBuffer);
			}
			mIsDataValid = false;
		}

		return mediaData;
	}

	@Override
	public void resume() {
		if (!mPaused) {
			return;
		}
		mPaused = false;
		// Shifts the start by the length of the pause: started at 1000, paused at 5000 and resumed
		// at 7000 gives a start of 3000, so a frame read at 8000 gets 5000.
		mStartTimestamp += (TimeUtil.instance().getCurrentTime() - mPauseTime);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean start() {
		mIsStart = true;
		mLastTimestamp = mStartTimestamp = TimeUtil.instance().getCurrentTime();

        mCameraView.setPreviewCallback(this);
		return true;
	}

	@Override
	public void stop() {
		mIsStart = false;
		mCameraView.setPreviewCallback(null);
	}

	@Override
	public int type() {
		return mType;
	}
}
