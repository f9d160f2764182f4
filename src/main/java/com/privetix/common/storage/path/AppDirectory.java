package com.privetix.common.storage.path;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

/**
 * The app's folders on external storage, all under one root ("paimaster"). Every getter creates
 * its folder when it does not exist yet, so callers can write into it at once.
 */
public class AppDirectory {

    private static final String ROOT_NAME = "paimaster";

    public static File getSaveRootPath() {
        return makeDir(new File(Environment.getExternalStorageDirectory(), ROOT_NAME));
    }

    /**
     * A folder below the root, e.g. "gif/" or "market/". Created with its parents when missing.
     */
    public static File _getOrMakePath(String relativePath) {
        return makeDir(new File(getSaveRootPath(), relativePath));
    }

    public static File getDownloadDir() {
        return _getOrMakePath("download");
    }

    public static File getVideoDir() {
        return _getOrMakePath("video");
    }

    public static File getThumbDir() {
        return _getOrMakePath("thumb");
    }

    public static File getPhotoPath() {
        return _getOrMakePath("photo");
    }

    public static File getDBDir() {
        return _getOrMakePath("db");
    }

    public static File getTempPath() {
        return _getOrMakePath("temp");
    }

    public static File getPublishPath() {
        return _getOrMakePath("publish");
    }

    /**
     * The file a recording is written to before it is moved into the video folder.
     */
    public static File getTempVideoFile() {
        return new File(getTempPath(), "record_temp.mp4");
    }

    /**
     * True when the storage under the root has at least the given number of megabytes free.
     */
    public static boolean isAvaiableSpace(int megabytes) {
        File root = getSaveRootPath();
        long free;
        try {
            StatFs stat = new StatFs(root.getPath());
            free = stat.getAvailableBytes();
        } catch (IllegalArgumentException e) {
            free = root.getUsableSpace();
        }
        return free >= (long) megabytes * 1024 * 1024;
    }

    private static File makeDir(File dir) {
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
