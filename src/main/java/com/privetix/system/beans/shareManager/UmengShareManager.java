package com.privetix.system.beans.shareManager;

import com.privetix.system.config.ShareConfig;

/**
 * The share service of the app, set up with the app's share ids.
 */
public class UmengShareManager {
    private final ShareConfig config;

    public UmengShareManager(ShareConfig config) {
        this.config = config;
    }
}
