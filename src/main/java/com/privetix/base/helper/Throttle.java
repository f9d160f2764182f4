package com.privetix.base.helper;

import android.os.SystemClock;

/**
 * Lets something happen at most once per interval: isTimeout is true when the interval has passed
 * since it was last true (and the first time).
 */
public class Throttle {

    private final long intervalMillis;
    private long last = -1;

    public Throttle(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public synchronized boolean isTimeout() {
        long now = SystemClock.elapsedRealtime();
        if (last < 0 || now - last >= intervalMillis) {
            last = now;
            return true;
        }
        return false;
    }
}
