package com.privetix.system.core.player;

/**
 * The states a player reports: its media is ready, it plays, it is paused.
 */
public enum AudioRepository {
    READY,
    PLAY,
    PAUSE
}
