package com.privetix.mediakit;

import android.content.Context;

import java.io.File;

/**
 * Where recordings and photos are saved: "video" and "photo" under the base directory that init
 * is given. Each getter creates its directory when missing.
 */
public class FileSetup {
    private static File baseDir;

    public static void init(Context context, String basePath) {
        baseDir = new File(basePath);
        getVideoDir();
        getPhotoDir();
    }

    private static File dir(String name) {
        File dir = new File(baseDir, name);
        dir.mkdirs();
        return dir;
    }

    /**
     * Each recording gets its own folder in here.
     */
    public static File getVideoDir() {
        return dir("video");
    }

    public static File getPhotoDir() {
        return dir("photo");
    }
}
