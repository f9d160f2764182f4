package com.privetix.jallevo.app;

import android.content.Context;

import com.privetix.jallevo.common.AppPrefs;
import com.privetix.jallevo.common.StoragePaths;
import com.privetix.jallevo.media.CaptureSettings;
import com.privetix.jallevo.media.MediaSession;

/**
 * Prepares what the rest of JallevoApplication.onCreate reads: the application context, the
 * preferences and the storage directories; and the recorders' media session.
 */
public class AppInitializer {
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        AppPrefs.init(context);
        StoragePaths.init(context);
        MediaSession.init(context, new CaptureSettings());
    }

    /**
     * The application context; null until init has run.
     */
    public static Context getContext() {
        return appContext;
    }
}
