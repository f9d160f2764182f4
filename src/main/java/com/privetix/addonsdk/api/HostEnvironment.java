/*
 * Static accessors that read the application and package context from ProxyAPI and treat
 * ProxyAPI's initialized flag as the attached state. getPackageInfo returns the package context's
 * ApplicationInfo, with metadata, when attached. It returns null when not attached or when the
 * package name is not found.
 */
package com.privetix.addonsdk.api;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.privetix.addonsdk.proxyAPI.ProxyAPI;

public class HostEnvironment {
    public static Application getApplication(){
        return ProxyAPI.getApplication();
    }

    public static Context getPackageContext(){
        return ProxyAPI.getPackageContext();
    }

    public static ApplicationInfo getPackageInfo() {
        ApplicationInfo applicationInfo = null;
        if (isAttached()) {
            try {
                // GET_META_DATA makes the returned applicationInfo carry its metaData bundle.
                applicationInfo = getPackageContext().getPackageManager().getPackageInfo(getPackageContext().getPackageName(), PackageManager.GET_META_DATA).applicationInfo;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return applicationInfo;
    }

    public static boolean isAttached() {
        return ProxyAPI.isInited();
    }
}
