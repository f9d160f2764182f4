/*
 * Forwards network-state checks to NetworkUtil and validates account text with precompiled
 * patterns. Null or empty input is rejected before matching.
 */
package com.privetix.basiclibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.baselib.util.NetworkUtil;

import java.util.regex.Pattern;

/**
 * @desc 网络状态（见 {@link NetworkUtil}）与账号格式检查
 */
public class NetworkUtils {
    /**
     * Matches "10000000000": a 1 followed by ten digits. Twelve digits, or a first digit other
     * than 1, fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    /**
     * Gives the same result as isNetworkAvailable under a second spelling.
     */
    public static boolean isNetworkAviliable(Context context) {
        return NetworkUtil.isNetworkAvailable(context);
    }

    public static boolean isWifi(Context context) {
        return NetworkUtil.isWifi(context);
    }

    /**
     * 11 位、以 1 开头的手机号
     */
    public static boolean isPhoneNumber(String number) {
        return !TextUtils.isEmpty(number) && PHONE.matcher(number).matches();
    }

    public static boolean isEmail(String email) {
        return !TextUtils.isEmpty(email) && EMAIL.matcher(email).matches();
    }
}
