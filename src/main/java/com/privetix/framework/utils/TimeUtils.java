package com.privetix.framework.utils;

import com.welretra.tools.util.TimeFormat;

/**
 * The framework's name for the time formats of {@link TimeFormat}; its getTimeString names files.
 */
public class TimeUtils extends TimeFormat {

    /**
     * A time stamp for file names, of now plus offset milliseconds (see TimeFormat.format).
     */
    public static String getTimeString(long offset) {
        return format(offset);
    }
}
