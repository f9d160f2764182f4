package com.privetix.baselib.player;

/**
 * Told when playback stops: paused, finished or stopped.
 */
public interface PlayerStopListener {
    void onStop();
}
