package com.privetix.baselib.player;

/**
 * Told of a MediaPlayer error, with its codes.
 */
public interface ErrorListener {
    void onError(int what, int extra);
}
