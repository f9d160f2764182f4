package com.privetix.privetixPublisher;

import com.privetix.jallevo.media.CaptureSettings;
import com.privetix.privetixPublisher.util.NetworkMonitor;

import java.io.File;

/**
 * What the host app hands the publisher at start: its type, who is logged in (through the
 * callback), the publisher's directories and the screen that asks the user to log in.
 */
public class PublisherConfig {
    /**
     * Tells its listeners whether a network is connected (Boolean) each time that changes.
     */
    public static final NetworkMonitor networkMonitor = new NetworkMonitor();

    private static boolean onlyWifi = false;
    private static int appType;
    private static PublisherUser user;
    private static File zipDir;
    private static File videoDir;
    private static File cacheDir;
    private static String tipsActivityName;

    public static void init(int type, PublisherUser callback, String workPath, String videoPath, String coverPath,
                            String cachePath, String loginActivityName, boolean isVersionFirstRun) {
        appType = type;
        user = callback;
        zipDir = new File(workPath);
        videoDir = new File(videoPath);
        cacheDir = new File(cachePath);
        tipsActivityName = loginActivityName;
    }

    /**
     * 0 for the recorder app.
     */
    public static int getAppType() {
        return appType;
    }

    /**
     * Where a work is packed (thumbnails, info.xml) before upload.
     */
    public static File getZipDir() {
        zipDir.mkdirs();
        return zipDir;
    }

    /**
     * Where cut and converted videos are written.
     */
    public static File getVideoDir() {
        videoDir.mkdirs();
        return videoDir;
    }

    /**
     * Where the publisher keeps what it remembers between runs (the recent games).
     */
    public static File getCacheDir() {
        cacheDir.mkdirs();
        return cacheDir;
    }

    /**
     * The screen opened when publishing needs a login.
     */
    public static String getTipsActivityName() {
        return tipsActivityName;
    }

    /**
     * "" when nobody is logged in.
     */
    public static String getUserId() {
        return user.getUserId();
    }

    public static String getNickname() {
        return user.getNickname();
    }

    /**
     * The user's bid: the id that the servers know the user by.
     */
    public static String getBid() {
        return user.getUserId();
    }

    /**
     * Whether works are to be uploaded over wifi only; off unless the user set it.
     */
    public static boolean isOnlyWifi() {
        return onlyWifi;
    }

    /**
     * The capture settings the publisher's media work runs with.
     */
    public static CaptureSettings getMediaConfig() {
        return new CaptureSettings();
    }
}
