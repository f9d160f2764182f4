package com.privetix.baselib.player;

/**
 * Told the playback position, in milliseconds, while playing (every 200 ms) and after a seek.
 */
public interface PlayProgressListener {
    void onPlayProgress(int position);
}
