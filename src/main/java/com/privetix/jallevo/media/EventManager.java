package com.privetix.jallevo.media;

/**
 * Takes the engine's events (800: the maximum length is reached, 802: the encoding is over) and
 * hands them on.
 */
public interface EventManager {
    void postEvent(int what, int arg1, int arg2, Object obj);
}
