/*
 * Records audio and video by driving the shared MediaWriter singleton. The constructor takes the
 * writer, initializes it and registers this recorder as its event target. prepare() probes a
 * usable audio sample rate and adds an audio source only when one is found. It then pushes every
 * AV parameter to the writer as string key/value pairs, adds the effect camera video source and
 * returns the writer's own prepare result. start, stop, pause and resume pass straight to the
 * writer, and writer events come back through a Handler to the registered listeners. prepare and
 * release share one static timestamp that keeps them at least a second apart.
 */
package com.privetix.jallevo.media;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.privetix.jallevo.camera.AudioSampleRateFinder;

import java.util.Date;

public class MediaRecorderPlain extends MediaRecorderEx {
	private static final String TAG = "MediaRecorderEx";

	private Camera mCamera = null;
	/**
	 * Null only when neither the calling thread nor the process has a looper; postEvent then drops
	 * every event.
	 */
	private EventHandler mEventHandler;

	private MediaWriter mMediaWriter;
	/**
	 * Static, so the one-second spacing holds across all MediaRecorderPlain instances, not just
	 * within one.
	 */
	private static Long lastStartStopTime = 0L;

	public MediaRecorderPlain() {
		Looper looper;
		// Prefers the constructing thread's looper so listener callbacks run on that thread, and
		// falls back to the main looper.
		if ((looper = Looper.myLooper()) != null) {
			mEventHandler = new EventHandler(looper);
		} else if ((looper = Looper.getMainLooper()) != null) {
			mEventHandler = new EventHandler(looper);
		} else {
			mEventHandler = null;
		}

		// The writer is a process-wide singleton, and init only creates a missing track list or
		// encoder, so successive recorders reuse one writer. setEventManager replaces any
		// previously registered recorder as the event target.
		mMediaWriter = MediaWriter.getInstance();
		mMediaWriter.init();
		mMediaWriter.setEventManager(this);
	}

	// Waits so that consecutive start/stop calls are at least a second apart
	private void CheckTimeAndWait() {
		Long currentTime = new Date().getTime();
		Log.d("checktime", "check: " + currentTime + " " + lastStartStopTime);
		// Worked: calls 300 ms apart sleep 700 ms. A gap of 0 ms or less (same millisecond, or
		// clock moved back) does not wait, and neither does a gap of 1000 ms or more.
		if (currentTime - lastStartStopTime < 1000 && currentTime - lastStartStopTime > 0) {
			try {
				Log.d("checktime", "sleep:" + (currentTime - lastStartStopTime));
				Thread.sleep(1000 - (currentTime - lastStartStopTime));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// The time stored is the one taken before sleeping. For example, prepare at t=0 and
		// release at t=300 sleeps 700 ms but records 300.
		lastStartStopTime = currentTime;
	}

	private void _initCameraSource() {
		// The frame interval is time unit divided by frame rate with integer truncation; a time
		// unit of 1000 at 30 fps gives 33.
		CameraSource source = new CameraSource(mCamera, (TimeUtil.instance().getTimeUnit())/mAVParameters.mVideoFrameRate, mAVParameters.mVideoFrameSize);
		mMediaWriter.addSource(source);
		MediaBufferPool.getInstance().setVideoBufferSize(mAVParameters.mVideoFrameSize);
		MediaBufferPool.getInstance().prepareAlloc(1);
	}

	private void _initEffectCameraSource() {
		// Same setup as _initCameraSource but reads frames from the inherited mCameraView; prepare
		// adds video through this method.
		EffectCameraSource source = new EffectCameraSource(mCameraView, (TimeUtil.instance().getTimeUnit())/mAVParameters.mVideoFrameRate, mAVParameters.mVideoFrameSize);
		mMediaWriter.addSource(source);
		MediaBufferPool.getInstance().setVideoBufferSize(mAVParameters.mVideoFrameSize);
		MediaBufferPool.getInstance().prepareAlloc(1);
	}

	@Override
	public void changeWatermarkOrientation(int orientation) {
		// mHasWatermark is an int flag, and 0 leaves the watermark orientation untouched.
		if (mAVParameters.mHasWatermark == 0)
			return;

		synchronized(mMediaWriter) {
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

			// Adds the video rotation that prepare stored on the writer, and the +360 keeps the
			// sum non-negative for inputs down to -360. Example: TOP(48) becomes 180, and with
			// videoOrgOri 90 the result is (180+90+360)%360 = 270.
			orientation = (orientation + mMediaWriter.videoOrgOri + 360)%360;
			mMediaWriter.setParam("wm_orientation", "" + orientation);
		}
	}

	@Override
	public void pause() {
		mMediaWriter.pause();
	}

	@Override
	public void postEvent(int what, int arg1, int arg2, Object obj) {
		if (mEventHandler != null) {
			Message m = mEventHandler.obtainMessage(what, arg1, arg2, obj);
			mEventHandler.sendMessage(m);
		}
	}

	@Override
	public boolean prepare() {
		Log.d("checktime", "prepare");
		CheckTimeAndWait();

		// A non-positive rate or any exception turns audio off, so the recording proceeds
		// video-only; the audio parameters below are still sent.
		if (mAVParameters.mHasAudio) {
			try {
				mAVParameters.mAudioSamplingRate = AudioSampleRateFinder.findBestAudioSampleRate(mAVParameters.mAudioSource, mAVParameters.mAudioChannels, mAVParameters.mAudioFormatIn);
				if (mAVParameters.mAudioSamplingRate > 0) {
					AudioSource source = new AudioSource(mAVParameters.mAudioSource, mAVParameters.mAudioSamplingRate, mAVParameters.mAudioChannels, mAVParameters.mAudioFormatIn);
					mMediaWriter.addSource(source);
				} else {
					mAVParameters.mHasAudio = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				mAVParameters.mHasAudio = false;
			}
		}

		// Dumped after the audio fallback, so the log shows the final mHasAudio and sample rate.
		mAVParameters.dump();

		mMediaWriter.setParam("audio_codec", mAVParameters.mAudioEncoder);
		mMediaWriter.setParam("audio_chnannels", Integer.toString(mAVParameters.mAudioChannels));
		mMediaWriter.setParam("audio_bit_rate", Integer.toString(mAVParameters.mAudioEncodingBitRate));
		mMediaWriter.setParam("audio_sample_rate", Integer.toString(mAVParameters.mAudioSamplingRate));
		mMediaWriter.setParam("video_codec", mAVParameters.mVideoEncoder);
		mMediaWriter.setParam("video_bit_rate", Integer.toString(mAVParameters.mVideoEncodingBitRate));
		mMediaWriter.setParam("video_frame_rate", Integer.toString(mAVParameters.mVideoFrameRate));
		// GOP length is frames per key-frame interval, truncated: 30 fps × 2 s gives 60 and 25 fps
		// × 0.5 s gives 12.
		mMediaWriter.setParam("video_gop", Integer.toString((int)(mAVParameters.mVideoFrameRate * mAVParameters.mSecondPerKeyFrame)));
		mMediaWriter.setParam("video_width_in", Integer.toString(mAVParameters.mVideoWidthIn));
		mMediaWriter.setParam("video_height_in", Integer.toString(mAVParameters.mVideoHeightIn));
		mMediaWriter.setParam("video_width_out", Integer.toString(mAVParameters.mVideoWidthOut));
		mMediaWriter.setParam("video_height_out", Integer.toString(mAVParameters.mVideoHeightOut));
		mMediaWriter.setParam("video_out_pixel_format", mAVParameters.mVideoPixelFormatOut);
		mMediaWriter.setParam("video_in_pixel_format", mAVParameters.mVideoPixelFormatIn);
		mMediaWriter.setParam("video_rotation", Integer.toString(mAVParameters.mVideoDegrees));
		mMediaWriter.setParam("camera_type", "" + mAVParameters.cameraType);
		mMediaWriter.setParam("video_frame_size", "" + mAVParameters.mVideoFrameSize);
		mMediaWriter.setParam("output_file", mAVParameters.mOutputFile);
		mMediaWriter.setParam("preset_file", mAVParameters.mPreset);
		mMediaWriter.setParam("video_adjust_size_mode", "" + mAVParameters.mAdjustSizeMode);
		mMediaWriter.setParam("has_watermark", "" + mAVParameters.mHasWatermark);
		mMediaWriter.setParam("wm_position", "" + mAVParameters.mWatermarkPosition);
		mMediaWriter.setParam("wm_orientation", "" + mAVParameters.mWatermarkOrientation);
		mMediaWriter.setParam("wm_path", mAVParameters.logo);
		mMediaWriter.setParam("reverse_color", "" + mAVParameters.reverseColor);

		// Stored on the writer so changeWatermarkOrientation can add it later.
		mMediaWriter.videoOrgOri = mAVParameters.mVideoDegrees;
		// Sources must be added before the writer starts, since addSource rejects them afterwards.
		// With audio present, the audio track gets id 0 and video gets 1.
		if (mAVParameters.mHasVideo) {
			_initEffectCameraSource();
		}

		return mMediaWriter.prepare();
	}

	@Override
	public void release() {
		Log.d("checktime", "release");
		CheckTimeAndWait();

		if (mMediaWriter != null) {
			// The writer's release nulls its encoder and track list; the next constructor's init
			// call rebuilds them.
			mMediaWriter.release();
		}
		MediaBufferPool.getInstance().release();
	}

	@Override
	public void resume() {
		mMediaWriter.resume();
	}

	@Override
	public void setCamera(Camera camera) {
		mCamera = camera;
	}

	@Override
	public void start() {
		mMediaWriter.start();
	}

	@Override
	public void stop() {
		mMediaWriter.stop();
	}

	/**
	 * Runs on the looper chosen in the constructor. 800 goes to mOnMaxDurationListener and 802 to
	 * mOnEncodeOverListener, each with msg.obj passed through, and any other code is only logged.
	 */
	private class EventHandler extends Handler {
		public EventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
                case 800: {
                	if (mOnMaxDurationListener != null) {
						mOnMaxDurationListener.onInfo(MediaRecorderPlain.this, msg.obj);
					}
                    return;
                }
                case 802: {
                	if (mOnEncodeOverListener != null) {
						mOnEncodeOverListener.onInfo(MediaRecorderPlain.this, msg.obj);
					}
                    return;
                }
                default:
                	Log.e(TAG, "Unknown message type " + msg.what);
                    return;
            }
		}
	}
}
