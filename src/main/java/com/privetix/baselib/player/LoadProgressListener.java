package com.privetix.baselib.player;

/**
 * Told how much of the source is buffered, in percent.
 */
public interface LoadProgressListener {
    void onLoadProgress(int percent);
}
