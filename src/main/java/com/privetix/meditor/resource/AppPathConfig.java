/*
 * Resolves the app's private files, cache and lib directories from a Context once, in the
 * constructor, and exposes them as strings. The fields start empty, and initDirs must set filesDir
 * first because the lib path is derived from it. getSharePlusDir and getExecPrefix create the
 * files directory on demand. A static helper builds absolute paths under the cache directory
 * without needing an instance.
 */
package com.privetix.meditor.resource;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class AppPathConfig {

    private String filesDir;
    private String cacheDir;
    private String libDir;

    public AppPathConfig(Context context) {
        filesDir = "";
        cacheDir = "";
        libDir = "";
        initDirs(context);
    }

    public String getSharePlusDir() {
        String path = filesDir;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdir();
            // The directory is made writable and searchable by all users, because ownerOnly is
            // false.
            dir.setWritable(true, false);
            dir.setExecutable(true, false);
        }
        return path;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public static String getAbsolutePathInCache(Context context, String relativePath) {
        // Splitting on one or more slashes keeps repeated separators from making empty segments,
        // so "a//b" gives a and b.
        String[] parts = relativePath.split("/+");
        File path = context.getApplicationContext().getCacheDir();
        for (int i = 0; i < parts.length; i++) {
            path = new File(path, parts[i]);
        }
        if (path != null) {
            return path.getAbsolutePath();
        }
        return null;
    }

    /**
     * Returns the same directory as getSharePlusDir and has the same create-if-missing side
     * effect.
     */
    public String getExecPrefix() {
        return getSharePlusDir();
    }

    public String getFilesDir() {
        return filesDir;
    }

    public String getLibDir() {
        return libDir;
    }

    private void setCacheDir(String cacheDirPath) {
        cacheDir = cacheDirPath;
        File path = new File(cacheDirPath);

        if (!path.exists()) {
            // mkdir creates only the final directory level.
            path.mkdir();
        }
    }

    private void setLibDir(String libDirPath) {
        File path = new File(libDirPath);
        try {
            // Canonicalizing resolves the "..", so libDir ends up as the lib directory beside
            // filesDir. On IOException libDir stays empty.
            libDir = path.getCanonicalPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setFilesDir(String filesDirPath) {
        filesDir = filesDirPath;
    }

    private void initDirs(Context context) {
        setFilesDir(context.getApplicationContext().getFilesDir().getAbsolutePath());
        setCacheDir(context.getApplicationContext().getCacheDir().getAbsolutePath());
        // This must run after setFilesDir, since it reads filesDir.
        setLibDir(filesDir + "/../lib");

        Log.d("@@@", "cache_dir:" + cacheDir);
        Log.d("@@@", "files_dir:" + filesDir);
        Log.d("@@@", "lib_dir:" + libDir);
    }
}
