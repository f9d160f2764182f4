package com.privetix.screenlib;

import android.content.Context;

import java.io.File;

/**
 * What the host app hands the screen recorder at start: its context, the recorder Activity that
 * the notification opens, the screenshot directory and the callback told of recordings.
 */
public class AppContextHolder {
    private static Context context;
    private static String activityClassName;
    private static File screenshotDir;
    private static RecordCallback recordCallback;

    public static void init(Context appContext, boolean isVersionFirstRun, String recorderActivityName,
                            String screenshotPath, RecordCallback callback) {
        context = appContext;
        activityClassName = recorderActivityName;
        screenshotDir = new File(screenshotPath);
        recordCallback = callback;
    }

    public static Context getContext() {
        return context;
    }

    public static String getActivityClassName() {
        return activityClassName;
    }

    public static File getScreenshotDir() {
        screenshotDir.mkdirs();
        return screenshotDir;
    }

    public static RecordCallback getRecordCallback() {
        return recordCallback;
    }
}
