/*
 * A video view that holds one MediaPlayer and draws its frames on a SurfaceView centred inside a
 * full-size container. play stores the path. If the surface already exists it resets and prepares
 * the player at once; if not, it marks the play as pending, and surfaceCreated attaches the
 * display and repeats the call. onPrepared starts playback, clears the stopped flag and notifies
 * the connect listener. pause rewinds to 0 and calls stopPlayback, which clears the progress timer
 * and notifies the stop listener. Detaching from the window releases the player.
 */
package com.privetix.jallevo.modules.player.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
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

public class PlayerView extends RelativeLayout implements SurfaceHolder.Callback, MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener {
    private final int progressIntervalMs = 200;
    private boolean prepared = false, sourceSet = false;
    private RelativeLayout surfaceContainer;
    private SurfaceView surfaceView;
    MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private String dataSource;
    private Timer progressTimer;
    int videoWidth, videoHeight;
    private OnStopListener stopListener;
    private OnConnectOKListener connectOkListener;
    private OnLoadProgressListener loadProgressListener;
    OnPlayProgressListener playProgressListener;
    private Matrix scaleMatrix = new Matrix(), tempMatrix = new Matrix();
    private float[] matrixValues = new float[2];
    Handler mainHandler = new ResizeHandler(this);
    /**
     * pendingPlay records a play call made before the surface existed. surfaceReady makes sure the
     * display is attached only on the first surface creation.
     */
    private boolean pendingPlay = false, surfaceReady = false;
    Handler progressHandler = new ProgressHandler(this);
    ProgressTask progressTask;

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setBackgroundColor(Color.BLACK);

        setClickable(true);

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangedListener(this));

        LayoutParams viewLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        surfaceContainer = new RelativeLayout(context);
        addView(surfaceContainer, viewLayoutParams);
        surfaceContainer.setGravity(Gravity.CENTER);

        surfaceView = new SurfaceView(getContext());

        surfaceContainer.addView(surfaceView);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    /**
     * reset lets the same player be reused for a new path. Exceptions are printed and swallowed,
     * so on a bad path the player is never started and the stopped flag stays as it was.
     */
    private void preparePlayer() {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts as true, so calling pause before anything has played does nothing.
     */
    boolean stopped = true;

    private void stopPlayback() {
        stopped = true;

        // The timer and its task are cancelled and cleared together.
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;

            progressTask.cancel();
            progressTask = null;
        }

        if (stopListener != null)
            stopListener.onStop();
    }

    /**
     * Only acts while playing. It rewinds to 0 after pausing, so the next start begins from the
     * beginning. The null check covers calls made after onDetachedFromWindow has released the
     * player.
     */
    public void pause() {
        if (mediaPlayer != null) {
            if (!stopped) {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
                stopPlayback();
            }
        }
    }

    public void play(String path) {
        if (surfaceReady) {
            // sourceSet is cleared until onPrepared sets it again for the new path.
            sourceSet = false;

            if (mediaPlayer.isPlaying()) {
                pause();
            }

            this.dataSource = path;

            preparePlayer();
        } else {
            // The path is kept so that surfaceCreated can replay it once a display exists.
            pendingPlay = true;
            this.dataSource = path;
        }
    }

    // 按视频比例调整 SurfaceView 尺寸
    public void adjustSurfaceSize() {
        // Fits the video inside the view while keeping its aspect ratio. For example, a 1920×1080
        // video in a 1000×1000 view is not narrower than the view, so it gets width 1000 and
        // height 1080×1000/1920 = 562. A 720×1280 video in the same view gets height 1000 and
        // width 1000×0.5625 = 562.
        if (videoHeight > 0 && videoWidth > 0) {
            float videoScale = (float) videoWidth / (float) videoHeight;
            int surfaceViewWidth = getWidth(), surfaceViewHeight = getHeight();
            float surfaceViewScale = (float) surfaceViewWidth / (float) surfaceViewHeight;

            int setSurfaceViewHeight = videoScale < surfaceViewScale ? surfaceViewHeight : videoHeight
                    * surfaceViewWidth / videoWidth;
            int setSurfaceViewWidth = (int) (videoScale < surfaceViewScale
                    ? surfaceViewHeight * videoScale : surfaceViewWidth);

            ViewGroup.LayoutParams layoutParams = surfaceView.getLayoutParams();
            layoutParams.width = setSurfaceViewWidth;
            layoutParams.height = setSurfaceViewHeight;
            surfaceView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard means a recreated surface does not attach the display or replay the pending
        // path a second time. Exceptions from setDisplay are swallowed.
        if (!surfaceReady) {
            surfaceReady = true;

            try {
                mediaPlayer.setDisplay(surfaceHolder);
            } catch (Exception e) {
            }

            if (pendingPlay) {
                play(dataSource);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    public int getTime() {
        return mediaPlayer.getCurrentPosition();
    }


    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (loadProgressListener != null)
            loadProgressListener.onLoadProgress(percent);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // The stopped check keeps the stop listener from firing twice when a pause has already
        // stopped playback.
        if (!stopped)
            stopPlayback();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback starts as soon as the player is prepared, and only then does the stopped flag
        // become false, which pause and onCompletion depend on.
        sourceSet = true;

        mp.start();
        stopped = false;

        if (connectOkListener != null)
            connectOkListener.onConnectOK();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Each size change starts a new SizeChangeThread with this view, instead of resizing the
        // surface here.
        new SizeChangeThread(this).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // After release, the field is set to null so that pause recognises the player is gone.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void setOnConnectOKListener(OnConnectOKListener listener) {
        this.connectOkListener = listener;
    }

    public void setOnLoadProgressListener(OnLoadProgressListener listener) {
        this.loadProgressListener = listener;
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        this.playProgressListener = listener;
    }

    public void setOnStopListener(OnStopListener listener) {
        this.stopListener = listener;
    }
}
