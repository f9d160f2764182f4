package com.privetix.baselib.util;

import java.util.Locale;

/**
 * Formats a time span given in milliseconds as mm:ss, or h:mm:ss from an hour on.
 */
public class TimeFormatter {

    public static String format(long millis) {
        long seconds = Math.max(0L, millis) / 1000L;
        long hours = seconds / 3600L;
        long minutes = seconds / 60L % 60L;
        long secs = seconds % 60L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
