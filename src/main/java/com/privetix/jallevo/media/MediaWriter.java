/*
 * Acts as a singleton hub between media sources, an encoder and a recorder. Each added source
 * becomes a Track thread that reads MediaData and hands it to the encoder by type. Control calls
 * fan out to every track and then to the encoder. Encoder events pass through postEvent to the
 * registered EventManager. Expected order: init, addSource (only before start), setParam, prepare,
 * start, pause/resume, stop, then release. After release, init must run again before reuse.
 */
package com.privetix.jallevo.media;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MediaWriter implements EventManager {
    private final String TAG = "MediaWriter";
    private EventManager mEventManager;
    private List<Track> mTracks;
    /**
     * Gates addSource and frame writing; frames read while this is false are released and dropped.
     */
    private boolean mStarted = false;
    private static MediaWriter instance = new MediaWriter();
    private MediaEncoder mMediaEncoder;
    
    /**
     * Set by the recorder during prepare and read when rotating the watermark.
     */
    public int videoOrgOri = 0;
    
    private MediaWriter() {
	}
    
    public static MediaWriter getInstance() {
    	return instance;
    }
    
    public void setEventManager(EventManager manager) {
    	mEventManager = manager;
    }
    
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
			if (mSource.start()) {
				mStarted = true;
				super.start();
			}
		}
		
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
		
		public void resumeE() {
			mPaused = false;
			mSource.resume();
		}
		
		public int getTrackId() {
			return mTrackId;
		}
		
		@Override
		public void run() {
			// Same read loop as the socket recorder's Track, but it dispatches by data type; types
			// other than 1 and 2 are not written.
			while (mStarted) {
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
					// 1 = video, 2 = audio
					switch (data.mType) {
						case 2:
							MediaWriter.this.writeAudioFrame(data);
							break;
						case 1:
							MediaWriter.this.writeVideoFrame(data);
							break;
					}
				}
			}
		}
    }
    
    public void setMaxFileSize(long maxFileSize) {
    	
    }

	@Override
	public void postEvent(int what, int ext1, int ext2, Object obj) {
		// On 802 the writer stops all tracks and drops the list before forwarding the event.
		if (what == 802) {
        	if (mTracks != null) {
        		for (Track track : mTracks) {
        			track.stopE();
        		}
        	}
        	mTracks = null;
        	Log.d(TAG, "release tracks");
        }
		
		// mEventManager must already be set; the recorder constructor does this.
		mEventManager.postEvent(what, ext1, ext2, obj);
	}
	
	public void init() {
		// Creates only missing parts, so a call after release rebuilds both.
		if (mTracks == null)
			mTracks = new ArrayList<Track>();
		if (mMediaEncoder == null)
			mMediaEncoder = new MediaEncoderPlain(this);
	}
	
	public int addSource(MediaSource source) {
		if (mStarted) {
			Log.w(TAG, "MediaWriter is started, Cannot add source to it.");
			return -1;
		}
		
		// A track's id is the list size at add time, so the first source gets 0. Unknown types add
		// nothing but still return 0.
		switch (source.type()) {
			case 2:
				mMediaEncoder.setParam("has_audio", "1");
				mTracks.add(new Track(source, mTracks.size()));
				break;
			case 1:
				mMediaEncoder.setParam("has_video", "1");
				mTracks.add(new Track(source, mTracks.size()));
				break;
		}

		return 0;
	}

	private void writeAudioFrame(MediaData data) {
		if (!mStarted) {
			data.release();
			return;
		}

		mMediaEncoder.addAudioFrame(data);
    }
    
    private void writeVideoFrame(MediaData data) {
    	if (!mStarted) {
    		data.release();
    		return;
    	}
    	
        mMediaEncoder.addVideoFrame(data);
    }
    
    public void pause() {
    	for (Track track : mTracks) {
    		track.pause();
    	}
    	
    	mMediaEncoder.pause();
	}

	public boolean prepare() {
		return mMediaEncoder.prepare();
    }

	public void release() {
        if (mMediaEncoder != null) {
        	mMediaEncoder.release();
        	mMediaEncoder = null;
        }
        
        if (mTracks != null) {
        	mTracks.clear();
        	mTracks = null;
        }
	}

	public void resume() {
    	for (Track track : mTracks) {
    		track.resumeE();
    	}
    	
    	mMediaEncoder.resume();
    }

	public void setParam(String key, String value) {
		mMediaEncoder.setParam(key, value);
    }

	public void start() {
    	if (mStarted) {
    		return;
    	}

    	// Tracks start before mStarted is set, so frames read in that window are dropped by the
    	// write methods.
    	for (Track track : mTracks) {
    		track.start();
    	}
    	mStarted = true;
    	
    	mMediaEncoder.start();
    }
    
    public void stop() {
    	if (mStarted == false)
    		return;
    	
    	// Cleared first so frames still in flight are discarded while tracks and the encoder shut
    	// down.
    	mStarted = false;
    	if (mTracks != null) {
    		for (Track track : mTracks) {
    			track.stopE();
    		}
    	}
    	
    	mMediaEncoder.stop();
    }
}
