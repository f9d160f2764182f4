/*
 * Wraps an Android MediaPlayer and drives the player controls: a seek bar with head and duration
 * time texts, a loading view, a toggle icon and an info message. playUrl and playUri go through
 * playVideo, which calls resetPlayer and then prepareAsync. The MediaPlayer callbacks implemented
 * here set shared flags (isMPPrepared, completed, seeking, checkingAuth, stopped), and most other
 * methods read those flags before touching the player. A Timer posts to progressHandler every 500
 * ms to refresh the seek bar, the times and the active rotation entry. After playUrl, a separate
 * check Handler reposts itself every 5 s until 60 s have passed. The loading view, toggle icon,
 * info message and root must be set before playback starts, because the callbacks dereference
 * them.
 */
package com.privetix.apvideoplayer.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.privetix.apvideoplayer.R;
import com.privetix.apvideoplayer.anim.AnimatorCallback;
import com.privetix.apvideoplayer.anim.VideoState;
import com.privetix.apvideoplayer.listener.VideoPlayerListener;
import com.privetix.apvideoplayer.model.DataCenter;
import com.privetix.apvideoplayer.model.RotationItem;
import com.privetix.apvideoplayer.util.VideoUtils;
import com.privetix.apvideoplayer.view.PlayerView;
import com.privetix.paidashicore.story.engine.renderobject.data.VideoGravity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class BaseVideoView implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener,MediaPlayer.OnErrorListener,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, AnimatorCallback {

    /**
     * Filled lazily by getDataCenter unless setDataCenter supplied one; the requestPause flag,
     * however, is always written through DataCenter.getInstance(), whatever is set here.
     */
    private DataCenter dataCenter;
    /**
     * Last buffering percent reported by the player; handleAuthFailed uses it to tell a stream
     * that delivered some data (above 0) from one that delivered nothing.
     */
    private int bufferPercent;
    private Handler handler;
    /**
     * Playback position seen at the previous buffering update; if the position has not moved since
     * then, the stream counts as stalled and the loading view is shown.
     */
    private int lastPosition;
    private View loadingView;
    private TextView durationText;
    private TextView headTimeText;
    private SeekBar seekBar;
    private int lastValue;
    /**
     * Nulled by stopTimer because a cancelled Timer cannot schedule again; startTimer then builds
     * a fresh one.
     */
    private Timer timer;
    /**
     * Duration in ms as last read by progressHandler; onCompletion prints it as the final head
     * time.
     */
    private int duration, seekOffset;
    /**
     * Set by playUrl; the check runnable measures the 60 s failure window from this moment.
     */
    private long lastCheckTime;
    /**
     * A non-null task means one is already scheduled, so startTimer does not schedule a second
     * one.
     */
    private TimerTask progressTask;
    private FrameLayout.LayoutParams layoutParams;
    /**
     * True from onPrepared until resetPlayer or a nonzero showMsg clears it; a root click while it
     * is false retries loading instead of toggling playback.
     */
    public boolean isMPPrepared;
    /**
     * Remembers the last loading state that was requested, so that hiding the toggle icon can
     * bring the spinner back.
     */
    private boolean loadingShown, pendingFlag;
    /**
     * checkingAuth stays true from playUrl until onPrepared sees a nonzero size or
     * handleAuthFailed runs; completed is set on completion and cleared by onPrepared and seekTo.
     */
    private boolean checkingAuth, completed;

    protected final String logTag = "BaseVideoView";
    public int titleBarHeight;
    protected FrameLayout frameRoot;
    public MediaPlayer mediaPlayer;
    protected int videoWidth;
    protected int videoHeight;
    protected View rootView;
    protected Context context;
    /**
     * Angle taken from the gravity in DataCenter when the rotation list has no timed entry after
     * the start.
     */
    protected int videoRotation = 0;
    protected LinearLayout controlLayout;
    protected TextView infoMsg;
    protected int extraWidth;
    protected int extraHeight;
    protected int realVideoWidth;
    protected int realVideoHeight;
    protected View videoView;
    protected boolean inited;
    protected Uri uri;
    protected View toggleIcon;
    protected String url;
    /**
     * analysisRotation walks this list expecting the times in ascending order; onPrepared may
     * insert an entry at its head.
     */
    protected ArrayList<RotationItem> rotationList;
    protected Surface surface;
    protected int rotation, viewOffset;
    protected VideoPlayerListener playerListener;
    protected boolean stopped = false;
    protected final int timeoutMs = 3000;
    protected final int seekStepMs = 50;
    /**
     * Entry currently in effect, the one at rotationIndex.
     */
    protected RotationItem currentRotation;
    protected ObjectAnimator animator;
    protected boolean paused = false;
    protected VideoState videoState;
    protected int currentPosition = 0;
    protected int angle = 0;
    protected int displayRotation, displayOffset;

    protected PlayerView playerView;

    /**
     * Reports false when there is no player, and also when the player throws IllegalStateException
     * because it is in a state where isPlaying is not allowed.
     */
    public boolean isPlaying() {
        if (mediaPlayer != null) {
            try {
                return mediaPlayer.isPlaying();
            } catch (IllegalStateException mediaplayer_em) {
                mediaplayer_em.printStackTrace();
                Log.i(logTag, "mediaPlayer::isPlaying() 底层出错!");
            }
            return false;
        }
        return false;
    }

    public void initTextureView(View textureView) {
    }

    public boolean isBarVisible() {
        return true;
    }

    protected void onLayoutChanged(boolean flag) {
    }

    protected void onSizeReset() {
    }

    protected void onToggleChanged(boolean flag) {
    }

    protected void hideBar() {
    }

    /**
     * Hides the control layout until updateBarPos shows it, finds the seek bar and the time texts
     * inside that layout, and creates the MediaPlayer at once.
     */
    public BaseVideoView(LinearLayout liearlayout, PlayerView playerView) {
        Log.i(logTag, "VideoView");
        timer = new Timer();
        controlLayout = liearlayout;
        liearlayout.setVisibility(View.INVISIBLE);
        this.playerView = playerView;
        frameRoot = (FrameLayout) playerView.getRoot();
        seekBar = (SeekBar) liearlayout.findViewById(R.id.skbProgress);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener());
        headTimeText = (TextView) liearlayout.findViewById(R.id.tvHeadTime);
        durationText = (TextView) liearlayout.findViewById(R.id.tvDuration);
        initPlayer();
        videoState = new VideoState();
        // The frame root is hidden while the subtitle text changes and shown again only once the
        // player is prepared, so before preparation it stays hidden.
        playerView.getSubTitleView().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                frameRoot.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(isMPPrepared) {
                    onToggleChanged(false);
                    frameRoot.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 播放器初始化
     */
    private void initPlayer() {
        Log.i(logTag, "initPlayer");
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        resetTimeText();
        Log.i("mediaPlayer", "surface created");
    }

    /**
     * 重置播放器
     */
    private void resetPlayer() {
        Log.i(logTag, "resetPlayer");
        currentPosition = duration = 0;
        VideoUtils.showHBol = false;
        lastValue = 0;
        isMPPrepared = stopped = false;
        DataCenter.getInstance().requestPause = false;
        resetTimeText();
        // The message is cleared first because showLayout and showToggleBtn do nothing while
        // infoMsg is visible.
        showMsg(0);
        showLayout(true);
        showToggleBtn(false);
        setBufferProgress(0);
        startTimer();
        bufferPercent = 0;
        seeking = false;
        // Setting the index to -1 makes the next analysisRotation start over from the middle of
        // the list.
        rotationIndex = -1;
        playerView.setTime(-1);
    }

    /**
     * 进度条时时更新
     */
    private void startTimer() {
        Log.i(logTag, "startTimer");
        if (timer == null)
            timer = new Timer();
        if (progressTask == null) {
            progressTask = new TimerTask() {
                @Override
                public void run() {
                    if (isPlaying() && !seekBar.isPressed()) {
                        progressHandler.sendEmptyMessage(0);
                    }
                }
            };
            timer.schedule(progressTask, 0, 500);
        }
    }

    /**
     * 进度条时时更新停止
     */
    private void stopTimer() {
        Log.i(logTag, "stopTimer");
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * After completion the old duration text is kept, so a replay shows the previous length until
     * the timer refreshes it.
     */
    private void resetTimeText() {
        headTimeText.setText("00:00");
        if (!completed)
            durationText.setText("00:00");
    }

    protected void onPlayStateChanged() {
    }

    public void changeSize() {
        resetVideoSize();
    }

    protected void resetVideoSize() {
        Log.i(logTag, "resetVideoSize");
    }

    /**
     * Reads the player directly, so it needs a live player, which means a call before release.
     */
    public int getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    public DataCenter getDataCenter() {
        if (dataCenter == null)
            dataCenter = DataCenter.getInstance();
        return dataCenter;
    }

    /**
     * Gives 0 before onPrepared, because the player cannot report a duration yet.
     */
    public long getDuration() {
        if (isMPPrepared)
            return mediaPlayer.getDuration();
        else
            return 0;
    }

    public int getRealVideoHeight() {
        return realVideoHeight;
    }

    public int getRealVideoWidth() {
        return realVideoWidth;
    }

    public int getVideoRotation() {
        return videoRotation;
    }

    public void isLoadingXmlData() {
        Log.i(logTag, "isLoadingXmlData1:" + inited);
        showLayout(true);
    }

    /**
     * Percent 100 hides the loading view and returns early, skipping the lastPosition update and
     * the listener call. Below 100, an unchanged position shows the loading view unless the toggle
     * icon is up (paused), and a moving position hides it. For example, 40% buffered with the
     * position at 12000 ms on two updates in a row shows the spinner.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer player, int percent) {
        Log.i(logTag, "onBufferingUpdate：" + mediaPlayer.getDuration());
        bufferPercent = percent;
        setBufferProgress(percent);
        int mediaDuration = mediaPlayer.getDuration();
        int progress = 0;
        // The check on mediaDuration avoids a division by zero; the computed progress is only
        // logged.
        if (mediaDuration > 0)
            progress = seekBar.getMax() * mediaPlayer.getCurrentPosition() / mediaDuration;
        if (percent == 100) {
            showLayout(false);
            return;
        } else {
            if (lastPosition == mediaPlayer.getCurrentPosition()) {
                if (toggleIcon.getVisibility() != View.VISIBLE)
                    showLayout(true);
            } else
                showLayout(false);
        }
        lastPosition = mediaPlayer.getCurrentPosition();
        if (playerListener != null)
            playerListener.onBufferUpdate(player, percent);
        Log.i(logTag, progress + "% play" + percent + "% buffer");
    }

    /**
     * Acts only while prepared: it pins the bar to its maximum, shows the last known duration as
     * the head time and stops the progress timer.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        Log.i(logTag, "onCompletion：" + isMPPrepared);
        if (isMPPrepared) {
            showToggleBtn(true);
            completed = true;
            stopTimer();
            seekBar.setProgress(seekBar.getMax());
            headTimeText.setText(VideoUtils.showVideoTime(duration));
        }
    }

    /**
     * True from seekTo until onSeekComplete; onError uses it to choose restarting over reporting
     * an error.
     */
    protected boolean seeking;

    /**
     * Returns true when the error is handled here; when it returns false, MediaPlayer goes on to
     * call onCompletion, which acts only while the player is prepared.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Log.i(logTag, "onError" + what + "-" + extra);
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                // The dead instance is released and replaced, and the existing surface is
                // reattached if it is still valid; the player must be prepared again.
                player.release();
                initPlayer();
                if (surface != null && surface.isValid())
                    mediaPlayer.setSurface(surface);
                isMPPrepared = false;
                return true;
            // For this code, start() is called while seeking or while checkingAuth is set;
            // otherwise the player is reset and the load error is shown.
            case -38://重新播放
                if (seeking)
                    start();
                else {
                    Log.i(logTag, "checkTimeBol:" + checkingAuth);
                    if (!checkingAuth) {
                        player.reset();
                        showMsg(R.string.load_error_msg);
                    } else
                        start();
                }
                return true;
            // Only the system and timed-out extras are handled here; other extras break out and
            // return false.
            case MediaPlayer.MEDIA_ERROR_UNKNOWN: {
                switch (extra) {
                    case MediaPlayer.MEDIA_ERROR_SYSTEM: {
                        showMsg(R.string.cannot_play_video);
                        // showMsg has already cleared isMPPrepared, so stop only cancels the
                        // timers and the check handler here.
                        stop();
                        return true;
                    }
                    case MediaPlayer.MEDIA_ERROR_TIMED_OUT: {
                        showMsg(R.string.cannot_play_video);
                        stop();
                        player.release();
                        return true;
                    }
                }
                break;
            }
            default:
                player.reset();
        }
        return false;

    }

    /**
     * Reads the video size and stops with a message when either side is 0, unless playback had
     * completed. Sides above 10000 are replaced by the sizes from DataCenter. It then derives
     * angle and rotation from the aspect ratio and the gravity, fixes the start of the rotation
     * list, and starts playback at position 0.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.i(logTag, "onPrepared");
        videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();
        Log.i(logTag, "onPrepared" + videoWidth + "--" + videoHeight);
        if (videoWidth <= 0 || videoHeight <= 0) {
            if (videoWidth <= 0 || videoHeight <= 0) {
                if (!completed) {
                    showMsg(R.string.cannot_play_video);
                    stop();
                    return;
                }
            }
        } else if (videoWidth > 10000 || videoHeight > 10000) {
            videoWidth = getDataCenter().getOriWidthVideo_xml();
            videoHeight = getDataCenter().getOriHeightVideo_xml();
        }
        isMPPrepared = true;
        completed = false;
        // The ratio is height over width: 1080x1920 gives 1.78 (portrait, rotation 0), and
        // 1920x1080 gives 0.5625 (landscape). For a landscape video, TOP or BOTTOM gravity is
        // turned into LEFT before the angle is taken.
        double rate = videoHeight * 1.0 / videoWidth;
        if (rate > 1) {
            angle = getDataCenter().getOriGravity_xml() == VideoGravity.TOP ? 180 : 0;
            rotation = 0;
        } else if (rate == 1) {
            angle = VideoGravity.getAngle(getDataCenter().getOriGravity_xml());
            rotation = 90;
        } else {
            if (getDataCenter().getOriGravity_xml() == VideoGravity.BOTTOM || getDataCenter().getOriGravity_xml() == VideoGravity.TOP) {
                getDataCenter().setOriGravity_xml(VideoGravity.LEFT);
            }
            angle = VideoGravity.getAngle(getDataCenter().getOriGravity_xml());
            rotation = 90;
        }
        // When the first timed entry starts after 0, an entry with time -1 and the current gravity
        // is put in front, so the opening segment has an orientation; because that entry has time
        // -1, a later onPrepared on the same list adds no second one.
        if (rotationList != null && rotationList.size() > 0 && rotationList.get(0).getTime() > 0) {
            RotationItem ri = new RotationItem();
            ri.setTime(-1);
            ri.setOri(getDataCenter().getOriGravity_xml());
            rotationList.add(0, ri);
        } else {
            videoRotation = VideoGravity.getAngle(getDataCenter().getOriGravity_xml());
        }

        // start() runs before currentPosition is reset and the rotation is checked at 0; the
        // listener is told in either case.
        if (videoHeight != 0 && videoWidth != 0) {
            checkingAuth = false;
            start();
            currentPosition = 0;
            checkVideoRotation(0);
            showLayout(false);
        }
        if (playerListener != null)
            playerListener.onPrepared(mp);
        Log.i("mediaPlayer", "onPrepared");
    }

    /**
     * Restarts the progress timer that seekTo stopped and hides the loading view that seekTo
     * showed.
     */
    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Log.i(logTag, "onSeekComplete");
        seeking = false;
        showLayout(false);
        startTimer();
        if (playerListener != null)
            playerListener.onSeekComplete(mp);

    }

    /**
     * The size is read back from the player, but the view is resized only when both reported sides
     * are positive.
     */
    @Override
    public void onVideoSizeChanged(MediaPlayer player, int w, int h) {
        Log.i(logTag, "onVideoSizeChanged");
        videoWidth = player.getVideoWidth();
        videoHeight = player.getVideoHeight();
        if (w > 0 && h > 0)
            resetVideoSize();
    }

    /**
     * Has no effect unless the player is prepared and playing. A pause error is only logged, and
     * the toggle icon still appears.
     */
    public void pause() {
        Log.i(logTag, "pause");
        if (isMPPrepared && isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (IllegalStateException mediaplayer_em) {
                Log.i(logTag, "mediaPlayer::pause() 底层指针出错!");
            }
            showToggleBtn(true);
            if (loadingView.getVisibility() == View.VISIBLE)
                showLayout(false);
            onPlayStateChanged();
        }
    }

    /**
     * Passes an empty path, so playVideo takes the context and uri branch; unlike playUrl, no
     * failure window is started.
     */
    public void playUri(Context context, Uri uri) {
        this.uri = uri;
        this.context = context;
        playVideo("", context, uri);
    }

    /**
     * Marks the load as pending and starts the 5 s checks that end it after 60 s, unless
     * onPrepared clears checkingAuth first.
     */
    public void playUrl(String urlString) {
        lastCheckTime = System.currentTimeMillis();
        checkingAuth = true;
        this.url = urlString;
        playVideo(urlString, null, null);
        scheduleCheckTimes();
    }

    /**
     * After this the player field is null: isPlaying and setVolume do nothing, and playVideo
     * returns right after resetPlayer.
     */
    public void release() {
        Log.i(logTag, "release");
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (handler != null && hideBarRunnable != null)
            handler.removeCallbacks(hideBarRunnable);
        stopTimer();
        clearCheckHandler();
    }

    /**
     * Ignored until the player is prepared. It stops the timer so that progress ticks do not move
     * the bar during the seek, and clears completed so that a later click resumes playback instead
     * of replaying.
     */
    public void seekTo(int i) {
        if (!isMPPrepared) {
            Log.i(logTag, "No-seekTo");
            return;
        }
        Log.i(logTag, "seekTo");
        seeking = true;
        stopTimer();
        if (toggleIcon.getVisibility() != View.VISIBLE)
            showLayout(true);
        completed = false;
        try {
            mediaPlayer.seekTo(i);
        } catch (IllegalStateException mediaplayer_em) {
            Log.i("mediaPlayer::seekTo ", "底层指针错误!");
        }
    }

    public void setDataCenter(DataCenter dataCenter) {
        this.dataCenter = dataCenter;
    }

    public void setIVideoPlayerListener(VideoPlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setInfoMsg(TextView infoMsg) {
        this.infoMsg = infoMsg;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    /**
     * A click while unprepared retries the stored url, but only when no load is pending; a uri
     * source is not retried this way. A click while prepared toggles pause and play, or replays
     * after completion. When isBarVisible is false, the click only shows the control bar.
     */
    public void setRoot(View rootView) {
        this.rootView = rootView;
        this.rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Log.i(logTag, "当前点击的对象" + view.getParent() + "---");
                if (!isMPPrepared) {
                    if(!checkingAuth) {
                        showMsg(0);
                        stopTimer();
                        if(!TextUtils.isEmpty(url)) {
                            playUrl(url);
                        }
                    }
                } else if (isBarVisible()) {
                    if (isMPPrepared) {
                        if (isPlaying()) {
                            /* 暂停视频 */
                            DataCenter.getInstance().requestPause = true;
                            pause();
                        } else {
                            DataCenter.getInstance().requestPause = false;
                            if (completed) {
                                Log.i(logTag, "视频重新播放");
                                // A finished video replays through playUrl for http sources or
                                // when no uri was given, and through playUri otherwise.
                                if (!TextUtils.isEmpty(url) && (url.indexOf("http") != -1 || uri == null)) {
                                    playUrl(url);
                                } else {
                                    playUri(context, uri);
                                }
                            } else {
                                Log.i(logTag, "视频继续播放");
                                start();
                            }
                        }
                    }
                } else {
                    showControlBar();
                }
            }
        });
    }

    public void setToggleIcon(View toggleIcon) {
        this.toggleIcon = toggleIcon;
    }

    public void setVideoViewVisibility(int visibility) {
        videoView.setVisibility(visibility);
    }

    /**
     * A resId of 0 hides the message. Any other id marks the player unprepared, shows the text and
     * hides the icon and spinner; while it is shown, showLoadingUI and showToggleBtn return early,
     * so it stays until showMsg(0).
     */
    @UiThread
    public void showMsg(int resId) {
        Log.i(logTag, "showMsg:" + resId);
        if (resId == 0) {
            infoMsg.setText("");
            infoMsg.setVisibility(View.INVISIBLE);
        } else {
            isMPPrepared = false;
            infoMsg.setText(resId);
            infoMsg.setVisibility(View.VISIBLE);
            toggleIcon.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.INVISIBLE);
            stopTimer();
        }
    }

    protected void onResumed() {
    }

    protected void onReleased() {
    }

    public void start() {
    }

    /**
     * The player is paused, rewound and reset only while prepared; the flag, the timers, the check
     * handler and the state hook are handled in every case.
     */
    public void stop() {
        Log.i(logTag, "stop");
        stopped = true;
        stopTimer();
        clearCheckHandler();
        if (mediaPlayer != null && isMPPrepared) {
            try {
                mediaPlayer.pause();
                mediaPlayer.seekTo(0);
                seekBar.setProgress(0);
                showToggleBtn(true);
                mediaPlayer.reset();
            } catch (IllegalStateException e) {
                Log.e(logTag, "stop():mediaPlayer 底层错误");
            }
        }
        onPlayStateChanged();
    }

    public void surfaceDestroyed(SurfaceHolder arg0) {
        Log.i("mediaPlayer", "surface destroyed");
    }

    protected void showControlBar() {
        onPlayStateChanged();
    }

    /**
     * The layout runs once now and again 500 ms later, and only then is the control layout made
     * visible; the new Handler binds to the calling thread's Looper, hence the UI-thread
     * annotation.
     */
    @UiThread
    public void updateBarPos() {
        Log.i(logTag, "updateBarPos --> ");
        updateLayout();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateLayout();
                controlLayout.setVisibility(View.VISIBLE);
            }
        }, 500);
    }

    protected void updateLayout() {
        if (getDataCenter().isFullScreen) {
            resetVideoSize();
        } else
            resetVideoSize();
        onLayoutChanged(false);
    }

    /**
     * Created on first use; release removes hideBarRunnable from this handler.
     */
    protected Handler getHandler() {
        if (handler == null)
            handler = new Handler();
        return handler;
    }

    /**
     * resetPlayer runs before the null check, so the controls reset even after release. Until
     * inited is set, only the context and uri are kept; a url source is already stored by playUrl.
     */
    protected void playVideo(String path, Context context, Uri uri) {
        Log.i(logTag, "playVideo");
        resetPlayer();
        if (mediaPlayer == null)
            return;
        if (!inited) {
            // not ready yet: remember the source for later
            this.context = context;
            this.uri = uri;
            return;
        }
        try {
            // MediaPlayer accepts setDataSource only in its idle state, so the player is reset
            // first; runtime or IO failures show the load error.
            mediaPlayer.reset();
            if (!TextUtils.isEmpty(path)) {
                mediaPlayer.setDataSource(path);
            } else {
                mediaPlayer.setDataSource(context, uri);
            }
            mediaPlayer.prepareAsync();
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            showMsg(R.string.load_error_msg);
        }
    }

    /**
     * 播放容错处理
     */
    private void scheduleCheckTimes() {
        Log.i(logTag, "checkTimes");
        if (checkHandler == null)
            checkHandler = new Handler();
        checkRunnable = new Runnable() {
            @Override
            public void run() {
                long currentMillis = System.currentTimeMillis();
                Log.i(logTag, "runnable_checkPlayerSize:" + (currentMillis - lastCheckTime));
                if ((currentMillis - lastCheckTime) > 60 * 1000) {
                    handleAuthFailed();
                } else {
                    scheduleCheckTimes();
                }
            }
        };
        checkHandler.postDelayed(checkRunnable,5000);
    }

    /**
     * 播放失败
     */
    private void handleAuthFailed() {
        Log.i(logTag, "authFailed:" + checkingAuth);
        if (!checkingAuth)
            return;
        checkingAuth = false;
        if (mediaPlayer != null)
            mediaPlayer.reset();
        if (bufferPercent > 0) {
            showMsg(R.string.cannot_play_video);
            stop();
        } else
            showMsg(R.string.load_error_msg);
    }

    private void setBufferProgress(int percent) {
        seekBar.setSecondaryProgress(percent);
    }

    protected void checkVideoRotation(int showTime) {
        Log.i(logTag, "checkVideoRotation");
        if (rotationList == null || rotationList.size() == 0)
            return;
        analysisRotation(showTime);
    }

    /**
     * A value of -1 means no entry is selected yet.
     */
    private int rotationIndex = -1;
    /**
     * Keeps currentRotation at the latest entry whose time is at or before start_check_time plus
     * showTime. From -1 it jumps to the middle entry and calls itself again; after that it walks
     * forward while entries are due, or backward to the first due entry. With times [-1, 10000,
     * 20000] and a start offset of 0, showTime 0 goes middle (10000) and then back to index 0,
     * while 15000 later moves forward to index 1 and stops before 20000.
     */
    protected void analysisRotation(int showTime) {
        if (rotationList == null || rotationList.size() == 0)
            return;
        boolean isNext = false;
        int analysisTime = getDataCenter().start_check_time + showTime;
        Log.e(logTag, "------analysisTime: " + analysisTime);
        if (currentRotation != null) {
            //大于当前时间  下一个旋转角度
            isNext = currentRotation.getTime() <= analysisTime;
            // At the last entry there is nothing further to move to.
            if (isNext && (rotationIndex + 1) >= rotationList.size())
                return;
        } else {
            //初始为下一个
            isNext = true;
        }

        if (rotationIndex != -1) {
            if (isNext) {
                for (int i = rotationIndex + 1; i < rotationList.size(); i++) {
                    RotationItem onerotation = rotationList.get(i);
                    if (onerotation.getTime() <= analysisTime) {
                        rotationIndex = i;
                        currentRotation = onerotation;
                    } else {
                        Log.e("analysisTime :: ", "rotation ----- " + currentRotation.getOri());
                        return;
                    }
                }
                return;
            }
            for (int i = rotationIndex - 1; i >= 0; i--) {
                RotationItem onerotation = rotationList.get(i);
                if (onerotation.getTime() <= analysisTime) {
                    rotationIndex = i;
                    currentRotation = onerotation;
                    Log.e("analysisTime :: ", "rotation ----- " + currentRotation.getOri());
                    return;
                }
            }
        } else {
            rotationIndex = (int) Math.floor(rotationList.size() / 2);
            currentRotation = rotationList.get(rotationIndex);
            analysisRotation(showTime);
        }
    }

    private void showLayout(boolean flag) {
        Log.i(logTag, "showLayout:" + flag);
        if (flag)
            showLoadingUI(true);
        else
            showLoadingUI(false);
    }

    /**
     * Does nothing at all, loadingShown included, while an error message is visible, and shows the
     * spinner only when the toggle icon is hidden, so the two never appear together.
     */
    private void showLoadingUI(boolean flag) {
        if (infoMsg.getVisibility() == View.VISIBLE) {
            Log.i(logTag, "错误提示信息-showLoadingUI");
            return;
        }
        Log.i(logTag, "showLoadingUI:" + flag);
        loadingShown = flag;
        if (flag) {
            if (toggleIcon.getVisibility() != View.VISIBLE)
                loadingView.setVisibility(View.VISIBLE);
        } else if (loadingView.getVisibility() != View.GONE)
            loadingView.setVisibility(View.GONE);
    }

    /**
     * Showing the icon hides the spinner; hiding the icon brings the spinner back if loading was
     * last requested.
     */
    protected void showToggleBtn(boolean flag) {
        if (infoMsg.getVisibility() == View.VISIBLE) {
            Log.i(logTag, "错误提示信息-showToggleBtn1");
            return;
        }
        Log.i(logTag, "showToggleBtn1");
        if (flag) {
            toggleIcon.setVisibility(View.VISIBLE);
            if (loadingView.getVisibility() == View.VISIBLE)
                loadingView.setVisibility(View.GONE);
        } else {
            if (loadingShown)
                loadingView.setVisibility(View.VISIBLE);
            toggleIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The argument must be an ArrayList of RotationItem or null; the list is kept by reference,
     * and onPrepared may insert into it.
     */
    public void setRotationList(Object obj) {
        rotationList = (ArrayList<RotationItem>) obj;
    }

    /**
     * 设置音量
     *
     * @param left  左声道的大小
     * @param right 右声道的大小
     */
    public void setVolume(float left, float right) {
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    /**
     * Turns bar units into milliseconds on each change, including changes made by progressHandler:
     * max 100, a duration of 200000 and progress 25 give 50000. The seek happens only when the
     * touch ends.
     */
    class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        int progressValue;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            try {
                progressValue = progress * mediaPlayer.getDuration() / seekBar.getMax();
            } catch (IllegalStateException mediaplayer_em) {
                Log.i("mediaPlayer.getDuration", "底层指针错误!");
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            if (!isMPPrepared)
                return;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Time, rotation and the player view's seconds are updated at once, without waiting
            // for the next timer tick.
            if (!isMPPrepared)
                return;
            seekTo(progressValue);
            currentPosition = progressValue;
            headTimeText.setText(VideoUtils.showVideoTime(currentPosition));
            checkVideoRotation(currentPosition);
            playerView.setTime(currentPosition / 1000);// seekTo变化
        }
    }

    @Override
    public void onAnimatorStart() {
    }

    @Override
    public void onAnimatorEnd() {
    }

    /**
     * Created by scheduleCheckTimes and dropped by clearCheckHandler; checkRunnable holds the
     * runnable scheduled last.
     */
    Handler checkHandler;
    Runnable checkRunnable;
    /**
     * Hides the bar only when the video is playing and the bar is visible; release removes it from
     * the handler.
     */
    protected Runnable hideBarRunnable = new Runnable() {
        @Override
        public void run() {
            if (isPlaying() && isBarVisible()) {
                hideBar();
            }
        }
    };

    /**
     * Built at field initialisation with no Looper argument, so it runs on the constructing
     * thread's Looper. On each tick it skips when no player exists, the player is not prepared or
     * it is not playing. An unchanged position is only logged; otherwise the bar is scaled as max
     * times position over duration, for example 100 × 45000 / 180000 = 25.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            boolean playing = false;
            try {
                if (mediaPlayer != null) {
                    playing = mediaPlayer.isPlaying();
                }
            } catch (IllegalStateException mediaplayer_em) {
                Log.e(logTag, "视频已释放内存");
            }
            if (mediaPlayer == null || !isMPPrepared || !playing)
                return;
            if (currentPosition == mediaPlayer.getCurrentPosition()) {
                Log.i(logTag, "视频卡住了");
            } else {
                currentPosition = mediaPlayer.getCurrentPosition();
                duration = mediaPlayer.getDuration();
                Log.i(logTag, "handleMessage--" + currentPosition + "--" + duration);
                durationText.setText(VideoUtils.showVideoTime(duration));
                if (duration > 0) {
                    Log.i(logTag, "播放的位置:" + currentPosition);
                    long offset = seekBar.getMax() * currentPosition / duration;
                    seekBar.setProgress((int) offset);
                    headTimeText.setText(VideoUtils.showVideoTime(currentPosition));
                    checkVideoRotation(currentPosition);
                    playerView.setTime(currentPosition / 1000);
                }
            }
        }
    };

    /**
     * 清楚播放容错定时器
     */
    protected void clearCheckHandler() {
        Log.i(logTag, "clearHandler_checkPlayerSize");
        if(checkHandler!=null){
            checkHandler.removeCallbacks(checkRunnable);
            checkHandler = null;
        }

    }

}
