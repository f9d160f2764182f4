package com.privetix.baselib.util;

import com.welretra.tools.util.TimeFormat;

/**
 * Splits a time into whole units and what is left: divide(125000, 60000) gives {2, 5000}.
 * fromDuration shows a duration in milliseconds as minutes and seconds, as TimeFormat does.
 */
public class TimeUtil {

    public static int[] divide(int time, int unit) {
        return new int[] { time / unit, time % unit };
    }

    public static String fromDuration(int t) {
        return TimeFormat.fromDuration(t);
    }
}
