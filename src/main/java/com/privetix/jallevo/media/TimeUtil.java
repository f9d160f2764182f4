package com.privetix.jallevo.media;

/**
 * The recording clock: microseconds from an arbitrary start.
 */
public class TimeUtil {

    private static final TimeUtil INSTANCE = new TimeUtil();

    public static TimeUtil instance() {
        return INSTANCE;
    }

    public long getCurrentTime() {
        return System.nanoTime() / 1000;
    }

    /**
     * Clock units in one second.
     */
    public long getTimeUnit() {
        return 1000000;
    }

    public long toMilliSeconds(long time) {
        return time / 1000;
    }
}
