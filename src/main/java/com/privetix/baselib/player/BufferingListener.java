package com.privetix.baselib.player;

/**
 * Told when the player starts (true) and stops (false) waiting for data.
 */
public interface BufferingListener {
    void onBuffering(boolean buffering);
}
