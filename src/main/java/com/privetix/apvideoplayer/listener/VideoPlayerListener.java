package com.privetix.apvideoplayer.listener;

import android.media.MediaPlayer;

/**
 * Hears a video player's buffering, preparation and finished seeks.
 */
public interface VideoPlayerListener {

    void onBufferUpdate(MediaPlayer mp, int percent);

    void onPrepared(MediaPlayer mp);

    void onSeekComplete(MediaPlayer mp);
}
