package com.privetix.apvideoplayer.util;

import com.welretra.tools.util.TimeFormat;

/**
 * The players' shared flag for the horizontal bar, and their time text.
 */
public class VideoUtils {

    public static boolean showHBol;

    /**
     * A time in milliseconds as minutes and seconds, "01:15" for 75000 (TimeFormat.fromDuration).
     */
    public static String showVideoTime(int ms) {
        return TimeFormat.fromDuration(ms);
    }
}
