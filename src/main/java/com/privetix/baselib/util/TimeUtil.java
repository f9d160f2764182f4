package com.privetix.baselib.util;

/**
 * Splits a time into whole units and what is left: divide(125000, 60000) gives {2, 5000}.
 */
public class TimeUtil {

    public static int[] divide(int time, int unit) {
        return new int[] { time / unit, time % unit };
    }
}
