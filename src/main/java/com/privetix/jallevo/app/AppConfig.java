package com.privetix.jallevo.app;

/**
 * Process-wide settings of the recorder app. JallevoApplication fills appChannel and
 * isVersionFirstRun in onCreate.
 */
public class AppConfig {
    /**
     * The package name, or "<package>_<version>" for a non-release build.
     */
    public static String appChannel = "";

    public static boolean isVersionFirstRun = false;

    /**
     * Application id that the update check sends.
     */
    public static String updateAppId = "jallevo";

    private static final int THUMB_SIZE = 160;

    /**
     * Width and height, in pixels, of the thumbnail saved beside each recording.
     */
    public static int getThumbSize() {
        return THUMB_SIZE;
    }
}
