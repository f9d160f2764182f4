package com.privetix.common.data;

import java.io.File;

/**
 * Builds the path of a new file from a base path: its folder is made, and when a file is already
 * there "_1", "_2"... is appended so nothing is overwritten.
 */
public class PathBuilder {

    private final String base;

    private PathBuilder(String base) {
        this.base = base;
    }

    public static PathBuilder from(String base) {
        return new PathBuilder(base);
    }

    public String build() {
        File file = new File(base);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        String path = base;
        for (int i = 1; new File(path).exists(); i++) {
            path = base + "_" + i;
        }
        return path;
    }
}
