/*
 * Keeps one process-wide configuration object whose values are filled in lazily. The token, tag
 * and auth key are read from the basic-info preferences the first time a getter finds its field
 * empty, and are then served from the field. Every preference or package lookup needs a context.
 * attach stores the context once, from the first caller that passes one, such as getOriginalTable
 * or InitChecker.checkInitIsSuccess. Until then the getters fall back to null, "" or "0". The key
 * table is decrypted only inside getOriginalTable, so getKeyJsonTable returns null until that call
 * has succeeded.
 */
package com.privetix.basiclibrary.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.privetix.basiclibrary.constants.BasicSdkConstants;
import com.privetix.basiclibrary.util.AesUtils;
import com.privetix.basiclibrary.util.PreferenceUtils;

/**
 * @desc 基础SDK的全局配置：应用上下文、版本、服务号、设备标签与登录令牌。
 * 上下文取自第一个传入上下文的调用（getOriginalTable、InitChecker）。标签、令牌与设备号存于
 * bs_privetix_basic_info；服务号取自 manifest 的 meta-data "bs_service_id"。
 * 签名用的密钥表不在代码中：加密的表及其密钥取自同一文件中的 "bs_key_table" 与 "bs_key_table_key"，
 * 未设置时为空，此时不会有密钥表；签名密钥（authKey）同样取自 "bs_auth_key"。
 */
public class AppConfig {
    /**
     * Preference keys in the same basic-info file that holds the token and tag; getOriginalTable
     * reads KEY_TABLE and KEY_TABLE_KEY as a pair.
     */
    private static final String KEY_TABLE = "bs_key_table";
    private static final String KEY_TABLE_KEY = "bs_key_table_key";
    private static final String KEY_AUTH_KEY = "bs_auth_key";
    /**
     * Name of the manifest meta-data entry that getServiceId reads from the application info.
     */
    private static final String META_SERVICE_ID = "bs_service_id";

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile AppConfig sInstance;

    /**
     * The recorder app's channel: the package name, or "<package>_<version>" for a non-release
     * build. JallevoApplication fills it and isVersionFirstRun in onCreate.
     */
    public static String appChannel = "";

    public static boolean isVersionFirstRun = false;

    /**
     * Application id that the update check sends.
     */
    public static String updateAppId = "jallevo";

    private static final int THUMB_SIZE = 160;

    /**
     * Application context once attach has run, and null before that; every getter checks it before
     * touching preferences or the package manager.
     */
    private Context context;
    private String accessToken;
    private String tag;
    private String keyJsonTable;
    private String bid;
    private String authKey;
    private String currentApaky;
    private String currentApatg;
    private String currentUrl;

    private AppConfig() {
    }

    /**
     * Width and height, in pixels, of the thumbnail saved beside each recording.
     */
    public static int getThumbSize() {
        return THUMB_SIZE;
    }

    public static AppConfig getInstance() {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two threads that both passed the first check from creating two instances.
        if (sInstance == null) {
            synchronized (AppConfig.class) {
                if (sInstance == null) {
                    sInstance = new AppConfig();
                }
            }
        }
        return sInstance;
    }

    void attach(Context ctx) {
        // Only the first non-null context is kept; later calls change nothing. The application
        // context is preferred, so the static singleton does not hold on to an Activity that was
        // passed in.
        if (context == null && ctx != null) {
            context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        }
    }

    public Context getContext() {
        return context;
    }

    public String getAccessToken() {
        // The test is for empty, not null, so a field set to "" by setAccessToken is read again
        // from preferences. Once a stored value has been read, it is served from the field, and
        // later changes to the preference are not seen.
        if (TextUtils.isEmpty(accessToken) && context != null) {
            accessToken = PreferenceUtils.getString(context, BasicSdkConstants.BASIC_SHARE_PREFRENCE_NAME,
                    BasicSdkConstants.BS_ACCESS_TOKEN);
        }
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        // Updates only the field. After a process restart, getAccessToken again returns whatever
        // is stored in preferences.
        this.accessToken = accessToken;
    }

    public String getTag() {
        // Same lazy read-and-cache rule as getAccessToken.
        if (TextUtils.isEmpty(tag) && context != null) {
            tag = PreferenceUtils.getString(context, BasicSdkConstants.BASIC_SHARE_PREFRENCE_NAME,
                    BasicSdkConstants.BS_DEVICE_TAG);
        }
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 应用的 versionCode，作为请求参数的文本
     */
    public String getAppVersion() {
        // Both "no context" and an unknown package return "0", so callers always get number text.
        if (context == null) {
            return "0";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    public String getServiceId() {
        if (context == null) {
            return "";
        }
        try {
            // GET_META_DATA is required; without it the package manager leaves metaData null.
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle meta = ai.metaData;
            // Numeric meta-data comes back as a number object, so String.valueOf turns a value of
            // 1001 into "1001". A missing bundle or key gives "".
            Object value = meta == null ? null : meta.get(META_SERVICE_ID);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getDiviceId() {
        if (context == null) {
            return "";
        }
        // Not cached; the file is read on every call, so the result reflects whatever
        // DeviceUtils.getDeviceUnique last stored there.
        return PreferenceUtils.getString(context, BasicSdkConstants.BASIC_SHARE_PREFRENCE_NAME,
                BasicSdkConstants.BS_DEVICE_ID);
    }

    public String getBid() {
        return bid;
    }

    /**
     * 签名时附在参数值之后的密钥，取自同一文件中的 "bs_auth_key"，未设置时为空。
     */
    public String getAuthKey() {
        // Same lazy pattern as the token, reading the "bs_auth_key" entry.
        if (TextUtils.isEmpty(authKey) && context != null) {
            authKey = PreferenceUtils.getString(context, BasicSdkConstants.BASIC_SHARE_PREFRENCE_NAME, KEY_AUTH_KEY);
        }
        return authKey;
    }

    public String getCurrentApaky() {
        return currentApaky;
    }

    public String getCurrentApatg() {
        return currentApatg;
    }

    public String getCurrentUrl() {
        return currentUrl;
    }

    public String getKeyJsonTable() {
        return keyJsonTable;
    }

    /**
     * 解密设置中的密钥表并保存为 keyJsonTable；未设置或解密失败时 keyJsonTable 保持为 null。
     */
    public void getOriginalTable(Context ctx) {
        // Attaching first lets this call also supply the context that every later getter depends
        // on.
        attach(ctx);
        if (context == null) {
            return;
        }
        String table = PreferenceUtils.getString(context, BasicSdkConstants.BASIC_SHARE_PREFRENCE_NAME, KEY_TABLE);
        String key = PreferenceUtils.getString(context, BasicSdkConstants.BASIC_SHARE_PREFRENCE_NAME, KEY_TABLE_KEY);
        // Both values must be present; if either is empty, keyJsonTable keeps its earlier value.
        if (TextUtils.isEmpty(table) || TextUtils.isEmpty(key)) {
            return;
        }
        try {
            keyJsonTable = AesUtils.decryptTable(table, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
