package com.privetix.apvideoplayer;

import android.content.Context;
import android.view.Window;

import com.privetix.apvideoplayer.listener.VideoPlayerListener;

/**
 * The web screens' video player: a VideoPlayer in a screen's window whose buffering, preparation and
 * seeks the screen hears.
 */
public class BaseVideoPlayer extends VideoPlayer {

    protected final Window window;

    public BaseVideoPlayer(Context context, Window window) {
        super(context);
        this.window = window;
    }

    public void setVideoPlayerListener(VideoPlayerListener listener) {
        controller.setIVideoPlayerListener(listener);
    }
}
