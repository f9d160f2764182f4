/*
 * Reads device facts from Build and system settings. getDeviceUnique computes an id once and
 * stores it in the basic-info preferences, where AppConfig.getDiviceId reads it back.
 */
package com.privetix.basiclibrary.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.privetix.basiclibrary.constants.BasicSdkConstants;

import java.util.UUID;

/**
 * @desc 设备信息：机型、设备唯一号、是否模拟器
 */
public class DeviceUtils {

    /**
     * 厂商与型号，如 "Xiaomi MI 8"
     */
    public static String getPhoneModel() {
        // The manufacturer and model joined by one space; nothing else is added.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * 系统给出的型号
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }

    /**
     * 设备唯一号：第一次取时由 ANDROID_ID（没有时随机生成）得出并存入 bs_device_id，之后不变。
     */
    public static String getDeviceUnique(Context context) {
        String id = PreferenceUtils.getString(context, BasicSdkConstants.BASIC_SHARE_PREFRENCE_NAME,
                BasicSdkConstants.BS_DEVICE_ID);
        // A stored id always wins, so the value stays fixed for the life of the preference file
        // even if ANDROID_ID later changes.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // When ANDROID_ID is missing, a random UUID with the dashes removed is used: 32 hex
            // characters.
            id = UUID.randomUUID().toString().replace("-", "");
        }
        // The new id is written before it is returned, so every later call takes the early return
        // above.
        PreferenceUtils.putString(context, BasicSdkConstants.BASIC_SHARE_PREFRENCE_NAME,
                BasicSdkConstants.BS_DEVICE_ID, id);
        return id;
    }

    /**
     * 按系统的出厂信息判断是否运行在模拟器中
     */
    public static boolean isVirtualMachine(Context context) {
        // The checks are joined by OR, so one matching build value is enough. Any device whose
        // build strings match one of these patterns reports true.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || "sdk".equals(Build.PRODUCT);
    }
}
