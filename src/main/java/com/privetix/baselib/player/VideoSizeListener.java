package com.privetix.baselib.player;

import android.media.MediaPlayer;

/**
 * Keeps the video's size and fits the surface to it.
 */
class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    private final PlayerView view;

    VideoSizeListener(PlayerView view) {
        this.view = view;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        view.videoWidth = width;
        view.videoHeight = height;
        view.adjustVideoSize();
    }
}
