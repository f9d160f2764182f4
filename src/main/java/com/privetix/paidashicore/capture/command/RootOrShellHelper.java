/*
 * Decides whether capture goes through root or shell: true on Smartpixel devices or below API 21,
 * where MediaProjection doesn't exist.
 */
package com.privetix.paidashicore.capture.command;

import android.content.Context;
import android.os.Build;

import com.privetix.util.DeviceInfo;

public class RootOrShellHelper {
    public static boolean isNeedRootOrShell(Context context) {
        return DeviceInfo.isSmartpixel(context) || Build.VERSION.SDK_INT < 21;
    }
}
