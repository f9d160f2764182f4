/*
 * Wraps a MediaPlayer in a view that draws video on a SurfaceView centred in an inner container
 * and reports events through optional listeners. Loading is asynchronous: setDataSource keeps the
 * path and, once the surface exists, resets and prepares the player; onPrepared sets preparedFlag,
 * after which start2 starts playback and a Timer runs a ProgressTask every 200 ms. readyFlag is
 * false only while that timer runs, and cleanup cancels it and sets the flag back. If the surface
 * is recreated during playback, the position is saved, the player is stopped and prepared again,
 * and onPrepared seeks back to it.
 */
package com.privetix.baselib.player;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.util.Timer;

public class PlayerView extends RelativeLayout implements
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnInfoListener,
		MediaPlayer.OnPreparedListener, SurfaceHolder.Callback {

	private Timer progressTimer;
	ProgressTask progressTask;
	private String dataSource;
	private ConnectOKListener connectListener;
	private LoadProgressListener loadProgressListener;
	PlayProgressListener playProgressListener;
	private ErrorListener errorListener;
	private PlayerStopListener stopListener;
	private BufferingListener bufferingListener;
	/**
	 * Period in milliseconds of the progress timer.
	 */
	private final int bufferInterval = 200;
	boolean readyFlag = true;// 开始播放时设为false；停止时设为true
	private boolean preparedFlag = false; // 视频初始化标志
	boolean seekFlag = false;
	Handler progressHandler = new ProgressHandler(this);
	Handler loadHandler = new LoadHandler(this);
	private boolean pendingPlay = false;
	private boolean surfaceReady = false;
	/**
	 * Position to restore once preparation finishes; -1 means none. Set in surfaceCreated and
	 * consumed by onPrepared.
	 */
	private int seekPosition = -1;
	private boolean resumeAfterSeek;// 重新加载前的 readyFlag，为false时加载完成后继续播放

	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;

	private boolean playing = false;//正在播放
	Handler stopHandler = new StopHandler(this);

	private RelativeLayout container;
	int videoWidth;
	int videoHeight;

	MediaPlayer mediaPlayer;

	public PlayerView(Context context) {
		this(context, null);
	}

	public PlayerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 设置样式
		setBackgroundColor(Color.BLACK);
		setClickable(true);

		// 播放组件
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

		// 监听器
		mediaPlayer.setOnBufferingUpdateListener(this); // 添加缓冲更新监听器
		mediaPlayer.setOnPreparedListener(this); // 设置视频初始化完成监听器
		mediaPlayer.setOnCompletionListener(this); // 设置播放完成监听器
		
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeListener(this));
		mediaPlayer.setOnSeekCompleteListener(new SeekCompleteListener(this));

		// 放视频组件的容器
		RelativeLayout.LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// 居中
		container = new RelativeLayout(context);
		addView(container, layoutParams);
		container.setGravity(Gravity.CENTER);

		surfaceView = new SurfaceView(getContext());
		container.addView(surfaceView);

		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS); // 设置类型

	}

	public void setOnErroeListener(ErrorListener errorListener) {
		this.errorListener = errorListener;
	}

	public void setOnBufferingListener(BufferingListener listener) {
		this.bufferingListener = listener;
	}

	public void setOnLoadProgressListener(LoadProgressListener listener) {
		this.loadProgressListener = listener;
	}

	public void setOnPlayProgressListener(PlayProgressListener listener) {
		this.playProgressListener = listener;
	}

	public void setOnConnectOKListener(ConnectOKListener listener) {
		this.connectListener = listener;
	}

	public void setOnStopListener(PlayerStopListener listener) {
		this.stopListener = listener;
	}

	/**
	 * Acts only while playing; passing false keeps onStop from firing, as surfaceCreated does when
	 * it reloads the video.
	 */
	private void stopInternal(boolean invokeListener) {
		if (null != mediaPlayer && playing) {
			playing = false;
			mediaPlayer.stop();
			cleanup(invokeListener);
		}
	}

	/**
	 * progressTimer and progressTask are created together in startProgressTimer, so checking the
	 * timer alone covers both.
	 */
	private void cleanup(boolean notifyStop) {
		readyFlag = true;

		if (null != progressTimer) {
			progressTimer.cancel();
			progressTimer.purge();
			progressTimer = null;
			progressTask.cancel();
			progressTask = null;
		}

		if (notifyStop && stopListener != null) {
			stopListener.onStop();
		}
	}

	private void prepareMedia() {
		try {
			// reset first so setDataSource is accepted whatever state the player was in. Failures
			// are logged and reported through onError, leaving preparedFlag false.
			mediaPlayer.reset();
			mediaPlayer.setDataSource(dataSource);
			mediaPlayer.prepareAsync();
		} catch (IllegalArgumentException iae) {
			iae.printStackTrace();
			onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} catch (IllegalStateException ise) {
			ise.printStackTrace();
			onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		} catch (IOException ie) {
			ie.printStackTrace();
			onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
		}
	}

	/**
	 * Needs a prepared player and no running timer, so a second call while playing does not create
	 * a second Timer.
	 */
	private void startProgressTimer() {
		if (preparedFlag && readyFlag) {
			if (!mediaPlayer.isPlaying()) {
				mediaPlayer.start();
			}
			readyFlag = false;
			// 进度更新任务
			progressTimer = new Timer();
			progressTask = new ProgressTask(this);
			progressTimer.schedule(progressTask, 0, bufferInterval);// 200毫秒更新一次进度条
		}
	}

	public void release() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			cleanup(false);
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Ignored until onPrepared. While the timer runs it seeks directly; otherwise it sets playing,
	 * starts the player if idle, mutes it, seeks and sets seekFlag.
	 */
	public void seekTo(int position) {
		if (preparedFlag) {
			if (playing && !readyFlag) {
				mediaPlayer.seekTo(position);
			} else {
				if (!playing) {
					playing = true;
				}
				if (!mediaPlayer.isPlaying()) {
					mediaPlayer.start();
				}

				mediaPlayer.setVolume(0, 0);// 静音
				mediaPlayer.seekTo(position);
				seekFlag = true;
			}
		}
	}

	/**
	 * Without a surface it only stores the path and sets pendingPlay, which surfaceCreated
	 * replays. With a surface it clears preparedFlag, so start2 and seekTo do nothing until
	 * onPrepared.
	 */
	public void setDataSource(String data) {
		if (surfaceReady) {
			pendingPlay = false;
			preparedFlag = false;
			if (mediaPlayer.isPlaying()) {
				pause();
			}
			dataSource = data;
			prepareMedia();
		} else {
			pendingPlay = true;
			dataSource = data;
		}
	}

	public void start2() {
		if (preparedFlag) {
			if (!playing) {
				playing = true;
			}

			startProgressTimer();
		}
	}

	/**
	 * Acts only while the timer runs; it also rewinds to 0 and fires the stop listener, so the
	 * next start begins at the beginning.
	 */
	public void pause() {
		if (null != mediaPlayer && !readyFlag) {
			mediaPlayer.pause();
			mediaPlayer.seekTo(0);
			cleanup(true);
		}
	}

	/**
	 * Fits the video inside the view keeping its ratio. A 1920x1080 video in a 1080x1920 view has
	 * ratio 1.78, not below 0.56, so it becomes 1080 wide and 1080*1080/1920 = 607 high; swapping
	 * both gives 607 wide and 1080 high.
	 */
	public void adjustVideoSize() {
		if (videoHeight > 0 && videoWidth > 0) {
			float ratio = (float) videoWidth / videoHeight;

			int containerWidth = getWidth();
			int containerHeight = getHeight();
			float containerSize = (float) containerWidth / containerHeight;

			int surfaceHeight = ratio < containerSize ? containerHeight : videoHeight* containerWidth / videoWidth;
			int surfaceWidth = (int) (ratio < containerSize ? containerHeight* ratio : containerWidth);

			ViewGroup.LayoutParams surfaceLayoutParams = surfaceView.getLayoutParams();
			surfaceLayoutParams.width = surfaceWidth;
			surfaceLayoutParams.height = surfaceHeight;
			surfaceView.setLayoutParams(surfaceLayoutParams);
		}
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// 缓冲更新
		if (loadProgressListener != null) {
			loadProgressListener.onLoadProgress(percent);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// 播放完毕
		if (playing) {
			cleanup(true);
		}
	}

	/**
	 * Returns true only when an error listener is set; MediaPlayer calls the completion listener
	 * when this returns false.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		boolean handled = false;
		preparedFlag = false;
		this.playing = false;
		seekPosition = -1;

		cleanup(false);
		
		if (errorListener != null) {
			errorListener.onError(what ,extra);
			handled = true;
		}
		
		return handled;
	}

	@Override
	public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
		if(what == MediaPlayer.MEDIA_INFO_BUFFERING_START){// 开始缓冲
			if(bufferingListener != null){
				bufferingListener.onBuffering(true);
			}
		}else if(what == MediaPlayer.MEDIA_INFO_BUFFERING_END){// 缓冲结束
			if(bufferingListener != null){
				bufferingListener.onBuffering(false);
			}
		}else if(what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){// 开始播放
			if(bufferingListener != null){
				bufferingListener.onBuffering(false);
			}
		}
		return false;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// 视频加载完成
		preparedFlag = true;

		// A pending seek means the video was reloaded after a surface change; the timer restarts
		// only if it was running then, that is, when the saved readyFlag was false. A fresh load
		// instead notifies the connect listener.
		if (seekPosition >= 0) {
			seekTo(seekPosition);
			seekPosition = -1;

			if (!resumeAfterSeek) {
				startProgressTimer();
			}
		} else if (null != connectListener) {
			connectListener.onConnectOK();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		new SizeAdjustThread(this).start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int format, int w, int h) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		// surface 创建后绑定 mediaPlayer
		if (!surfaceReady) {
			surfaceReady = true;
			try {
				mediaPlayer.setDisplay(surfaceHolder);// 把这个虚拟的控件给了媒体播放器
			} catch (Exception e) {
			}

			if (pendingPlay) {
				setDataSource(dataSource);
			}
		}
		// 播放中重建了 surface，从当前位置重新加载
		if(playing){
			// Position and readyFlag are read before stopInternal, because its cleanup sets
			// readyFlag back to true.
			seekPosition = mediaPlayer.getCurrentPosition();
			resumeAfterSeek = readyFlag;
			stopInternal(false);
			setDataSource(dataSource);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		// Clearing surfaceReady makes later setDataSource calls wait for the next surface.
		surfaceReady = false;
		if (mediaPlayer != null) {
			mediaPlayer.setDisplay(null);
		}
	}

	/**
	 * Both values are in milliseconds, taken from the MediaPlayer.
	 */
	public long getDuration() {
		return mediaPlayer.getDuration();
	}

	public int getTime() {
		return mediaPlayer.getCurrentPosition();
	}

}
