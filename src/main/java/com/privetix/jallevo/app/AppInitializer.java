package com.privetix.jallevo.app;

import android.content.Context;

import com.privetix.jallevo.common.AppPrefs;
import com.privetix.jallevo.common.StoragePaths;

/**
 * Prepares what the rest of JallevoApplication.onCreate reads: the preferences and the storage
 * directories.
 */
public class AppInitializer {
    public static void init(Context context) {
        AppPrefs.init(context);
        StoragePaths.init(context);
    }
}
