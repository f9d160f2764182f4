package com.privetix.system.core.player;

/**
 * Hears a player: the end of its media, how far it has played (0 to 1), and its state.
 */
public interface PlayerEventListener {

    void onCompletion();

    void onProgress(float progress);

    void onStatus(AudioRepository status);
}
