package com.privetix.privetixPublisher;

import java.io.File;

/**
 * What the host app hands the publisher at start: its type, who is logged in (through the
 * callback), the publisher's directories and the screen that asks the user to log in.
 */
public class PublisherConfig {
    private static int appType;
    private static PublisherUser user;
    private static File zipDir;
    private static File videoDir;
    private static String tipsActivityName;

    public static void init(int type, PublisherUser callback, String workPath, String videoPath, String coverPath,
                            String cachePath, String loginActivityName, boolean isVersionFirstRun) {
        appType = type;
        user = callback;
        zipDir = new File(workPath);
        videoDir = new File(videoPath);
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
}
