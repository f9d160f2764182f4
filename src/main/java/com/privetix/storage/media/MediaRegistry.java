package com.privetix.storage.media;

import com.privetix.common.storage.path.AppDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The recordings the app knows of: each is a folder (see MediaInfo). refresh reads them again
 * from the video folder.
 */
public class MediaRegistry {

    private static final List<String> dirs = new ArrayList<>();

    public static synchronized void add(String dir) {
        if (!dirs.contains(dir)) {
            dirs.add(dir);
        }
    }

    public static synchronized void remove(String dir) {
        dirs.remove(dir);
    }

    public static synchronized List<String> getAll() {
        return new ArrayList<>(dirs);
    }

    public static synchronized void refresh() {
        dirs.clear();
        File[] folders = AppDirectory.getVideoDir().listFiles();
        if (folders != null) {
            for (File folder : folders) {
                if (folder.isDirectory()) {
                    dirs.add(folder.getPath());
                }
            }
        }
    }
}
