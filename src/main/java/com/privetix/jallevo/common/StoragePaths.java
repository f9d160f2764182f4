package com.privetix.jallevo.common;

import android.content.Context;

import java.io.File;

/**
 * The app's directories, all under one base directory on external storage. init must run first
 * (AppInitializer does it); each getter creates its directory when missing.
 */
public class StoragePaths {
    private static File baseDir;

    public static void init(Context context) {
        File external = context.getExternalFilesDir(null);
        baseDir = external != null ? external : context.getFilesDir();
    }

    private static File dir(String name) {
        File dir = new File(baseDir, name);
        dir.mkdirs();
        return dir;
    }

    public static File getBaseDir() {
        baseDir.mkdirs();
        return baseDir;
    }

    /**
     * Screenshots and other files of the screen recorder.
     */
    public static File getRecorderTempDir() {
        return dir("recorder");
    }

    public static File getPublisherWorkDir() {
        return dir("publisher/work");
    }

    public static File getPublisherVideoDir() {
        return dir("publisher/video");
    }

    public static File getPublisherCoverDir() {
        return dir("publisher/cover");
    }

    public static File getPublisherCacheDir() {
        return dir("publisher/cache");
    }
}
