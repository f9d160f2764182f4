package com.privetix.meditor.utils;

import android.content.Context;

import java.io.File;

public class AppDirs {
    public static String getFilesDir(Context context) {
        Context app = context.getApplicationContext();
        return app.getFilesDir().getAbsolutePath();
    }

    /**
     * Creates only the filters level under the files dir. Permissions are widened to executable
     * for all users only when the directory is created here.
     */
    public static String getFilterDir(Context context) {
        Context app = context.getApplicationContext();
        String filterDir = app.getFilesDir() + "/filters";
        File filter = new File(filterDir);
        if (!filter.exists()) {
            filter.mkdir();
            filter.setWritable(true, true);
            filter.setExecutable(true, false);
        }

        return filterDir;
    }
}
