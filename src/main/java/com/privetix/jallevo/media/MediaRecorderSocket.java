/*
 * Records by sending commands and audio to a ScreenShot object instead of the MediaWriter.
 * prepare() probes an audio sample rate and, if one is usable, wraps an AudioSource in a Track
 * thread. It then opens and configures the ScreenShot capture. After start(), the Track thread
 * reads audio frames and forwards each one through sendAudioData. Every ScreenShot call is made
 * while holding that object's monitor, so audio sends and control calls never overlap.
 * IOExceptions are printed and swallowed, and only prepare reports failure. prepare and stop share
 * a static timestamp that keeps them at least a second apart.
 */
package com.privetix.jallevo.media;

import android.util.Log;

import com.privetix.jallevo.camera.AudioSampleRateFinder;

import java.io.IOException;
import java.util.Date;

public class MediaRecorderSocket extends MediaRecorderEx {
    private static final String TAG = MediaRecorderSocket.class.getName();

    private CameraOnScreen mCamScr;
    private ScreenShot mScreenShot = null;
    /**
     * Static and independent of MediaRecorderPlain's timestamp.
     */
    private static long lastStartStopTime = 0;

    /**
     * Null when audio is off or after release, so each control method checks it.
     */
    private Track mAudioTrack = null;
    
    private class Track extends Thread {
		private MediaSource mSource;
		private int mTrackId;
		private boolean mStarted = false;
		private boolean mPaused = false;
		
		public Track(MediaSource source, int trackId) {
			mSource = source;
			mTrackId = trackId;
		}
		
		@Override
		public void start() {
			// If the source fails to start, no thread is launched and start returns silently.
			if (mSource.start()) {
				mStarted = true;
				super.start();
			}
		}
		
		/**
		 * Clearing mStarted makes run() exit after its current read returns.
		 */
		public void stopE() {
			if (mStarted) {
				mSource.stop();
				mStarted = false;
			}
		}
		
		public void pause() {
			mPaused = true;
			mSource.pause();
		}
		
		public void _resume() {
			mPaused = false;
			mSource.resume();
		}
		
		public int getTrackId() {
			return mTrackId;
		}
		
		@Override
		public void run() {
			while (mStarted) {
				// While paused the loop sleeps a second at a time instead of reading; an interrupt
				// falls through to one read.
				if (mPaused) {
					try {
						Thread.sleep(1000);
						continue;
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}

				MediaData data = mSource.read();
				if (data != null) {
					// The frame is released right after the synchronous send returns.
					MediaRecorderSocket.this.writeAudioFrame(data);
					data.release();
				}
			}
		}
    }
    
    private void writeAudioFrame(MediaData data) {
		try {
			// Shares the monitor used by pause, stop and parameter changes, so a frame is never
			// sent in the middle of one of those calls.
			synchronized(mScreenShot) {
				mScreenShot.sendAudioData(data);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    public MediaRecorderSocket() {
        mScreenShot = new ScreenShot();
	}

    // Waits so that consecutive start/stop calls are at least a second apart
    private void CheckTimeAndWait() {
		long currentTime = new Date().getTime();
		Log.d("checkTime", "check: " + currentTime + " " + lastStartStopTime);
		// Worked: calls 300 ms apart sleep 700 ms. A gap of 0 ms or less, or of 1000 ms or more,
		// does not wait.
		if (currentTime - lastStartStopTime < 1000 && currentTime - lastStartStopTime > 0) {
			try {
				Log.d("checkTime", "sleep:" + (1000 - (currentTime - lastStartStopTime)));
				Thread.sleep(1000 - (currentTime - lastStartStopTime));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Unlike the entry timestamp, this is taken after any sleep: prepare at t=0 and stop at
		// t=300 sleeps 700 ms and records about 1000.
		lastStartStopTime = new Date().getTime();
	}

	@Override
	public void changeWatermarkOrientation(int orientation) {
		if (mAVParameters.mHasWatermark == 0)
			return;

		try {
			synchronized(mScreenShot) {
				// Gravity values: LEFT(3), RIGHT(5), TOP(48), BOTTOM(80)
				switch (orientation) {
					case 80:
						orientation = 0;
						break;
					case 48:
						orientation = 180;
						break;
					case 3:
						orientation = 90;
						break;
					case 5:
						orientation = 270;
						break;
				}

				// Same mapping and wrap as the plain recorder, using ScreenShot's stored original
				// orientation.
				orientation = (orientation + mScreenShot.videoOrgOri + 360) % 360;
				mScreenShot.setCaptureParameter("wm_orientation", "" + orientation);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pause() {
		if (mAudioTrack != null) {
			mAudioTrack.pause();
		}
		
		try {
			synchronized(mScreenShot) {
				mScreenShot.pauseCapture();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean prepare() {
		Log.d(TAG, "prepare");
		CheckTimeAndWait();

		if (mAVParameters.mHasAudio) {
			try {
				mAVParameters.mAudioSamplingRate = AudioSampleRateFinder.findBestAudioSampleRate(mAVParameters.mAudioSource, mAVParameters.mAudioChannels, mAVParameters.mAudioFormatIn);
				if (mAVParameters.mAudioSamplingRate > 0) {
					AudioSource source = new AudioSource(mAVParameters.mAudioSource, mAVParameters.mAudioSamplingRate, mAVParameters.mAudioChannels, mAVParameters.mAudioFormatIn);
					// The audio thread is only created here; it starts in start().
					mAudioTrack = new Track(source, 1);
				} else {
					mAVParameters.mHasAudio = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				mAVParameters.mHasAudio = false;
			}
		}

		try {
			synchronized(mScreenShot) {
				mScreenShot.open();
				// A failed initCapture returns false without closing; release still closes the
				// connection.
				if (!mScreenShot.initCapture()) {
					return false;
				}
				mScreenShot.setCaptureParam(mAVParameters);

				if (mAVParameters.mHasAudio) {
					// Sent only when audio survived the sample-rate probe.
					mScreenShot.setAudioBufferSize(MediaBufferPool.getInstance().getAudioBufferSizeForRaw());
				}

				if (mScreenShot.prepareCapture()) {
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached on an IOException or when prepareCapture reports failure.
		return false;
	}

    @Override
	public void release() {
		try {
			synchronized(mScreenShot) {
				mScreenShot.releaseCapture();
				mScreenShot.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Only drops the reference, so stop() must run first for the audio thread's loop to end.
		mAudioTrack = null;

		MediaBufferPool.getInstance().release();

		Log.i(TAG, "release");
	}

	@Override
	public void resume() {
		if (mAudioTrack != null) {
			mAudioTrack._resume();
		}

		try {
			synchronized(mScreenShot) {
				mScreenShot.resumeCapture();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void start() {
		try {
			if (mAudioTrack != null) {
				// Audio capture starts before the screen capture is told to start.
				mAudioTrack.start();
			}
			synchronized(mScreenShot) {
				mScreenShot.startCapture();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stop() {
		Log.d("checkTime", "stop");
		CheckTimeAndWait();

		try {
			if (mAudioTrack != null) {
				mAudioTrack.stopE();
			}
			synchronized(mScreenShot) {
				mScreenShot.stopCapture();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
