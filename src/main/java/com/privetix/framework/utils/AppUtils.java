package com.privetix.framework.utils;

import android.content.Context;

import com.privetix.util.DeviceInfo;

/**
 * The app checks of {@link DeviceInfo} (isPackageInstalled, launchApp), and which app this is.
 */
public class AppUtils extends DeviceInfo {

    /**
     * True in the Privetix app itself.
     */
    public static boolean isPrivetixApp(Context context) {
        return isPrivetix(context);
    }
}
