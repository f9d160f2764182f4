package com.privetix.system.api;

import android.view.ViewGroup;

import com.privetix.system.core.player.PlayerEventListener;

/**
 * A video player that a timeline drives: it shows a source in a view group and plays, pauses and
 * seeks it on request (times in milliseconds), turning the picture where it can.
 */
public interface TimelineEditor {

    void attachToViewGroup(ViewGroup parent);

    /**
     * True hides the player's own controls and messages.
     */
    void setHideAllView(boolean hide);

    void setVideoSource(String source);

    void setPlayerEventListener(PlayerEventListener listener);

    void setVersionPlayFlag(boolean flag);

    long getDuration();

    int getHeadTime();

    int getCurrentPosition();

    int getRealVideoWidth();

    int getRealVideoHeight();

    boolean canRotate();

    void setVideoRotation(int rotation);

    int getVideoRotation();

    void play();

    void pause();

    void seek(int position);

    void stop();

    void release();

    void setFullScreen(boolean fullScreen);

    void setVolume(float left, float right);
}
