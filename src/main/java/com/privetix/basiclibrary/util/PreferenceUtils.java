package com.privetix.basiclibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
* @desc sharedPrefrenses工具类
*/

public class PreferenceUtils {

    private PreferenceUtils() {
        throw new AssertionError();
    }

    public static boolean getBoolean(Context paramContext, String paramString1, String paramString2) {
        return getBoolean(paramContext, paramString1, paramString2, false);
    }

    public static float getFloat(Context paramContext, String paramString1, String paramString2) {
        return getFloat(paramContext, paramString1, paramString2, -1.0f);
    }

    public static int getInt(Context paramContext, String paramString1, String paramString2) {
        return getInt(paramContext, paramString1, paramString2, -1);
    }

    public static long getLong(Context paramContext, String paramString1, String paramString2) {
        return getLong(paramContext, paramString1, paramString2, -1L);
    }

    public static String getString(Context paramContext, String paramString1, String paramString2) {
        return getString(paramContext, paramString1, paramString2, null);
    }

    public static boolean putBoolean(Context paramContext, String paramString1, String paramString2, boolean paramBoolean) {
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(paramString1, 0).edit();
        localEditor.putBoolean(paramString2, paramBoolean);
        return localEditor.commit();
    }

    public static boolean putFloat(Context paramContext, String paramString1, String paramString2, float paramFloat) {
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(paramString1, 0).edit();
        localEditor.putFloat(paramString2, paramFloat);
        return localEditor.commit();
    }

    public static boolean putInt(Context paramContext, String paramString1, String paramString2, int paramInt) {
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(paramString1, 0).edit();
        localEditor.putInt(paramString2, paramInt);
        return localEditor.commit();
    }

    public static boolean putLong(Context paramContext, String paramString1, String paramString2, long paramLong) {
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(paramString1, 0).edit();
        localEditor.putLong(paramString2, paramLong);
        return localEditor.commit();
    }

    public static boolean putString(Context paramContext, String paramString1, String paramString2, String paramString3) {
        SharedPreferences.Editor localEditor = paramContext.getSharedPreferences(paramString1, 0).edit();
        localEditor.putString(paramString2, paramString3);
        return localEditor.commit();
    }

    public static boolean getBoolean(Context paramContext, String paramString1, String paramString2, boolean paramBoolean) {
        return paramContext.getSharedPreferences(paramString1, 0).getBoolean(paramString2, paramBoolean);
    }

    public static float getFloat(Context paramContext, String paramString1, String paramString2, float paramFloat) {
        return paramContext.getSharedPreferences(paramString1, 0).getFloat(paramString2, paramFloat);
    }

    public static int getInt(Context paramContext, String paramString1, String paramString2, int paramInt) {
        return paramContext.getSharedPreferences(paramString1, 0).getInt(paramString2, paramInt);
    }

    public static long getLong(Context paramContext, String paramString1, String paramString2, long paramLong) {
        return paramContext.getSharedPreferences(paramString1, 0).getLong(paramString2, paramLong);
    }

    public static String getString(Context paramContext, String paramString1, String paramString2, String paramString3) {
        return paramContext.getSharedPreferences(paramString1, 0).getString(paramString2, paramString3);
    }
}
