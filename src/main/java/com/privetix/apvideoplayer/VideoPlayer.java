/*
 * Builds the player view in code, then hands its parts to an inner Controller, a BaseVideoView
 * that owns the MediaPlayer and also serves as the surface's callback. The public Player and
 * web-screen methods mostly forward to the controller. The controller's prepare, start, pause and
 * completion events go back out through the PlayerEventListener, and play progress is reported
 * from setTime. Full-screen state lives in the DataCenter the controller returns. setFullScreen
 * flips it, broadcasts it with the normal height last recorded by setPlayerSize, and then has the
 * controller resize.
 */
package com.privetix.apvideoplayer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privetix.apvideoplayer.model.DataCenter;
import com.privetix.apvideoplayer.model.RotationItem;
import com.privetix.apvideoplayer.ui.BaseVideoView;
import com.privetix.apvideoplayer.view.PlayerView;
import com.privetix.media.model.MediaInfo;
import com.privetix.paidashicore.story.engine.renderobject.data.VideoGravity;
import com.privetix.system.core.player.AudioRepository;
import com.privetix.system.core.player.PlayerEventListener;
import com.privetix.system.service.Player;
import com.privetix.video.model.VideoTrack;

import java.io.File;
import java.util.ArrayList;

/**
 * A video player view: the picture on a surface with its subtitle line, and under it a control bar
 * (seek bar, play time and length), a message line, a loading spinner and a play sign. A
 * {@link BaseVideoView} drives the MediaPlayer; the surface lets it prepare once it exists. A tap
 * pauses and resumes while the player is handleable. Switching full screen is told to the screens
 * by the broadcast {@link #ACTION_SCREEN_MODE} ("type" fullScreen or normalScreen, "orgH" the height
 * before full screen).
 */
public class VideoPlayer extends RelativeLayout implements Player, PlayerView {

    /**
     * The package name serves as the broadcast action, and receivers must match this exact string;
     * setFullScreen also limits the intent to this app's package.
     */
    public static final String ACTION_SCREEN_MODE = "com.privetix.apvideoplayer";

    /**
     * This root is what getRoot hands to the controller, so the controller works on the picture
     * area rather than on the whole player.
     */
    protected final FrameLayout videoRoot;
    protected final SurfaceView surfaceView;
    protected final TextView subtitleView;
    protected final LinearLayout controlBar;
    /**
     * Built last in the constructor because it needs the finished control bar.
     */
    protected final Controller controller;

    /**
     * May be null; every use in this class checks it first.
     */
    private PlayerEventListener eventListener;
    /**
     * Starts true. Controller.isBarVisible ANDs its answer with this flag.
     */
    private boolean handleAble = true;
    private boolean versionPlayFlag;
    /**
     * The last height set while not in full screen, sent as "orgH". It stays 0 if setPlayerSize
     * was never called.
     */
    private int normalHeight;
    private int videoRotation;

    public VideoPlayer(Context context) {
        super(context);
        videoRoot = new FrameLayout(context);
        videoRoot.setBackgroundColor(Color.BLACK);
        surfaceView = new SurfaceView(context);
        // The surface fills the root, so the picture takes the whole black area.
        videoRoot.addView(surfaceView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        subtitleView = new TextView(context);
        subtitleView.setTextColor(Color.WHITE);
        // Added after the surface so the subtitle is drawn above the picture, wrapped to its text
        // at bottom centre.
        videoRoot.addView(subtitleView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // The root fills the player; the bar and centred views added later are drawn on top of it.
        addView(videoRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        controlBar = new LinearLayout(context);
        controlBar.setGravity(Gravity.CENTER_VERTICAL);
        // Translucent black (alpha 0x99), so the picture stays visible behind the bar.
        controlBar.setBackgroundColor(0x99000000);
        TextView headTime = new TextView(context);
        headTime.setId(R.id.tvHeadTime);
        headTime.setTextColor(Color.WHITE);
        SeekBar seekBar = new SeekBar(context);
        seekBar.setId(R.id.skbProgress);
        // The seek bar's progress runs from 0 to 1000, a finer scale than whole percent.
        seekBar.setMax(1000);
        TextView duration = new TextView(context);
        duration.setId(R.id.tvDuration);
        duration.setTextColor(Color.WHITE);
        controlBar.addView(headTime);
        // Zero width with weight 1 gives the seek bar all the width left between the two time
        // texts.
        controlBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        controlBar.addView(duration);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the bar to the bottom edge, over the picture.
        barParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(controlBar, barParams);

        TextView info = new TextView(context);
        info.setTextColor(Color.WHITE);
        // Starts invisible while the spinner starts gone; the controller receives both below and
        // decides when they show.
        info.setVisibility(View.INVISIBLE);
        ProgressBar loading = new ProgressBar(context);
        loading.setVisibility(View.GONE);
        TextView toggle = new TextView(context);
        toggle.setText(R.string.video_play);
        toggle.setTextColor(Color.WHITE);
        toggle.setBackgroundColor(0x99000000);
        // These padding values are raw pixels, not density-scaled.
        toggle.setPadding(24, 12, 24, 12);
        toggle.setVisibility(View.INVISIBLE);
        // All three are centred in the player, so they overlap; later views draw above earlier
        // ones.
        for (View centered : new View[]{info, loading, toggle}) {
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(CENTER_IN_PARENT);
            addView(centered, params);
        }

        // The centred views reach the controller through setters here, before any surface callback
        // can fire.
        controller = new Controller(controlBar, this);
        controller.setInfoMsg(info);
        controller.setLoadingView(loading);
        controller.setToggleIcon(toggle);
        controller.setRoot(videoRoot);
        // From here on, surfaceCreated runs whenever the surface comes into being, which is where
        // deferred playback begins.
        surfaceView.getHolder().addCallback(controller);
    }

    /**
     * The MediaPlayer's controller, with what the view adds: it may prepare once the surface exists,
     * starting is the player's, and what happens is told to the player's listeners.
     */
    protected class Controller extends BaseVideoView implements SurfaceHolder.Callback {

        Controller(LinearLayout bar, PlayerView playerView) {
            super(bar, playerView);
        }

        /**
         * Ignores the call until a MediaPlayer exists and is prepared. A play() before preparation
         * is dropped, not queued. On success it clears paused, hides the play sign and reports
         * PLAY through onStarted.
         */
        @Override
        public void start() {
            if (mediaPlayer == null || !isMPPrepared) {
                return;
            }
            mediaPlayer.start();
            paused = false;
            showToggleBtn(false);
            onStarted();
        }

        @Override
        public boolean isBarVisible() {
            // Whenever taps are turned off, the bar counts as hidden, whatever the base class
            // says.
            return handleAble && super.isBarVisible();
        }

        /**
         * READY reaches the listener before whatever the base class does on preparation.
         */
        @Override
        public void onPrepared(MediaPlayer mp) {
            if (eventListener != null) {
                eventListener.onStatus(AudioRepository.READY);
            }
            super.onPrepared(mp);
        }

        /**
         * The base class handles completion first; only then is the listener told.
         */
        @Override
        public void onCompletion(MediaPlayer player) {
            super.onCompletion(player);
            if (eventListener != null) {
                eventListener.onCompletion();
            }
        }

        /**
         * Only the paused side is reported here; starting is reported by onStarted.
         */
        @Override
        protected void onPlayStateChanged() {
            if (eventListener != null && !isPlaying()) {
                eventListener.onStatus(AudioRepository.PAUSE);
            }
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Keeps the surface even when there is no MediaPlayer yet, then stops.
            surface = holder.getSurface();
            if (mediaPlayer == null) {
                return;
            }
            mediaPlayer.setDisplay(holder);
            // The first surface starts the url or uri the base class holds, with url taking
            // precedence. A recreated surface only has the display attached again.
            if (!inited) {
                inited = true;
                if (!TextUtils.isEmpty(url)) {
                    playUrl(url);
                } else if (uri != null) {
                    playUri(context, uri);
                }
            }
        }

        /**
         * Size changes of the surface are ignored.
         */
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }

    /**
     * Called each time playback starts or resumes.
     */
    protected void onStarted() {
        if (eventListener != null) {
            eventListener.onStatus(AudioRepository.PLAY);
        }
    }

    // PlayerView, for the controller

    @Override
    public View getRoot() {
        // Returns the FrameLayout holding the surface and subtitle, not this layout.
        return videoRoot;
    }

    @Override
    public TextView getSubTitleView() {
        return subtitleView;
    }

    @Override
    public void setTime(int seconds) {
        long length = getDuration();
        // The seconds argument only gates the report: -1 before playing, or an unknown or 0
        // length, sends nothing. Progress is position over length, capped at 1; for example, 30000
        // of 120000 ms gives 0.25.
        if (eventListener != null && seconds >= 0 && length > 0) {
            eventListener.onProgress(Math.min(1f, getCurrentPosition() / (float) length));
        }
    }

    // The web screens' player

    public DataCenter getDataCenter() {
        return controller.getDataCenter();
    }

    public void playVideo(String url) {
        // Clears any rotation list so turns from an earlier recording do not apply to this url.
        controller.setRotationList(null);
        controller.playUrl(url);
    }

    /**
     * Plays url with the recording's description at xmlPath (the info.xml of its folder): its
     * gravity and the turns of the device while it was recorded. Without a description it plays as
     * playVideo(url).
     */
    public void playVideo(String url, String xmlPath) {
        // A null or empty path means no description; so does a path that is not a regular file.
        File xml = TextUtils.isEmpty(xmlPath) ? null : new File(xmlPath);
        // MediaInfo.load takes the folder holding the xml, not the xml file.
        MediaInfo info = xml == null || !xml.isFile() ? null : MediaInfo.load(xml.getParent());
        if (info == null) {
            playVideo(url);
            return;
        }
        DataCenter dataCenter = getDataCenter();
        // The recorded gravity and the rotation list are both set before playUrl, so playback
        // starts with them in place.
        dataCenter.setOriGravity_xml(VideoGravity.getGravity(info.getOrientation()));
        ArrayList<RotationItem> rotations = new ArrayList<>();
        // One RotationItem per track, with the track time narrowed to int.
        for (VideoTrack track : info.getTracks()) {
            RotationItem item = new RotationItem();
            item.setTime((int) track.time);
            item.setOri(VideoGravity.getGravity(track.rotation));
            rotations.add(item);
        }
        controller.setRotationList(rotations);
        controller.playUrl(url);
    }

    public boolean isPlaying() {
        return controller.isPlaying();
    }

    public void start() {
        controller.start();
    }

    public void setPlayerSize(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // With no layout params yet, a new MATCH_PARENT-wide set is made; existing params keep
        // their width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        setLayoutParams(params);
        // In full screen the height is applied but not recorded, so normalHeight keeps the height
        // to return to.
        if (!getDataCenter().isFullScreen) {
            normalHeight = height;
        }
    }

    /**
     * Whether taps on the picture pause and resume it.
     */
    public void setHandleAble(boolean handleAble) {
        this.handleAble = handleAble;
    }

    public void updatePosition() {
        controller.updateBarPos();
    }

    /**
     * Goes to or leaves full screen and tells the screens.
     */
    public void screenModeSwitch() {
        setFullScreen(!getDataCenter().isFullScreen);
    }

    // TimelineEditor

    @Override
    public void attachToViewGroup(ViewGroup parent) {
        // Fills the parent in both directions.
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setHideAllView(boolean hide) {
        // Hides only the control bar; the message, spinner and play sign keep their own
        // visibility.
        controlBar.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setVideoSource(String source) {
        playVideo(source);
    }

    @Override
    public void setPlayerEventListener(PlayerEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Marks a player picked by the system's version.
     */
    @Override
    public void setVersionPlayFlag(boolean flag) {
        this.versionPlayFlag = flag;
    }

    @Override
    public long getDuration() {
        return controller.getDuration();
    }

    @Override
    public int getHeadTime() {
        // The head time is the current position in milliseconds.
        return getCurrentPosition();
    }

    @Override
    public int getCurrentPosition() {
        // Returns 0 until a MediaPlayer exists and is prepared, instead of asking it.
        return controller.mediaPlayer == null || !controller.isMPPrepared ? 0 : controller.getCurrentPosition();
    }

    @Override
    public int getRealVideoWidth() {
        // Width and height are 0 while there is no MediaPlayer.
        return controller.mediaPlayer == null ? 0 : controller.mediaPlayer.getVideoWidth();
    }

    @Override
    public int getRealVideoHeight() {
        return controller.mediaPlayer == null ? 0 : controller.mediaPlayer.getVideoHeight();
    }

    @Override
    public boolean canRotate() {
        return false;
    }

    /**
     * Only players that can rotate turn the picture; this one keeps the angle.
     */
    @Override
    public void setVideoRotation(int rotation) {
        this.videoRotation = rotation;
    }

    @Override
    public int getVideoRotation() {
        return videoRotation;
    }

    @Override
    public void play() {
        // play and start go through the same prepared check in Controller.start.
        controller.start();
    }

    @Override
    public void pause() {
        controller.pause();
    }

    @Override
    public void seek(int position) {
        controller.seekTo(position);
    }

    @Override
    public void stop() {
        controller.stop();
    }

    @Override
    public void release() {
        controller.release();
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        DataCenter dataCenter = getDataCenter();
        // Asking for the current mode does nothing: no broadcast and no resize.
        if (dataCenter.isFullScreen == fullScreen) {
            return;
        }
        // The new mode is stored before the broadcast, so a receiver that reads the DataCenter
        // sees it.
        dataCenter.isFullScreen = fullScreen;
        Intent intent = new Intent(ACTION_SCREEN_MODE);
        intent.setPackage(getContext().getPackageName());
        intent.putExtra("type", fullScreen ? "fullScreen" : "normalScreen");
        // "orgH" carries the recorded normal height in both directions.
        intent.putExtra("orgH", normalHeight);
        getContext().sendBroadcast(intent);
        // The controller resizes after the screens have been told.
        controller.changeSize();
    }

    @Override
    public void setVolume(float left, float right) {
        controller.setVolume(left, right);
    }
}
