/*
 * Groups the string names under which settings and SDK configuration values are stored; the class
 * holds no values itself. SettingKeys name recorder quality, voice, the recording indicator, the
 * watermark, storage location, Wi-Fi-only upload, toolbar permission and long video. The _INT and
 * _BOOLEAN suffixes hint at the stored type, but nothing here enforces it. SdkKeys are dotted
 * names under one shared prefix. They cover the host app name, the preload, outer-login and
 * outer-share switches, an app key, and id, key, secret and redirect entries for several
 * third-party login and share services.
 */
package com.privetix.protocol.jallevo;

public class JallevoKeys {

    /**
     * 设置项中有部分可变值
     */
    public static class SettingKeys {
        public final static String KEY_ALL = "settings_all";
        /* 视频画质 */
        public final static String KEY_RECORDER_HIGHEST_QUALITY_INT = "settings_highest_quality";
        public final static String KEY_RECORDER_SUGGEST_INT = "settings_suggest";
        public final static String KEY_RECORDER_QUALITY_INT = "settings_quality";
        public final static String KEY_VOICE_BOOLEAN = "settings_voice";
        /* 手机正在录屏显示 */
        public final static String KEY_RECORDER_BAR_RECORDING = "recorder_bar_recording";
        public final static String KEY_RECORDER_WATER_MARK = "recorder_water_mark";
        /* 视频存储位置 */
        public final static String KEY_VIDEO_STORE_INT = "settings_store";
        /* 仅WiFi下上传 */
        public final static String KEY_WIFI_ONLY_BOOLEAN = "settings_wifi";
        /* 录屏工具栏权限 */
        public final static String KEY_TOOLBAR_PERMISSION_BOOLEAN = "settings_toolbar";
        /* 支持加长视频 */
        public final static String KEY_SETTING_LONG_VIDEO = "setting_vip_status";
    }

    /**
     * Holds entry names only; the ids and secrets they point to are read from wherever a caller
     * stores them.
     */
    public static class SdkKeys {
        public static final String HOST_APP_NAME = "paidashisdk.appname";
        public static final String KEY_PRELOAD = "paidashisdk.preload";
        public static final String KEY_OUT_LOGIN = "paidashisdk.outlogin";
        public static final String KEY_OUT_SHARE = "paidashisdk.outshare";

        public static final String KEY_APP_KEY = "paidashisdk.appkey";

        public static final String KEY_WECHAT_APP_ID = "paidashisdk.wechat.id";
        public static final String KEY_WECHAT_APP_SECRET = "paidashisdk.wechat.secret";

        public static final String KEY_QQ_LOGIN_APP_ID = "paidashisdk.qqlogin.id";
        public static final String KEY_QQ_LOGIN_APP_KEY = "paidashisdk.qqlogin.key";

        public static final String KEY_QQ_OPEN_APP_ID = "paidashisdk.qqopen.id";
        public static final String KEY_QQ_OPEN_APP_KEY = "paidashisdk.qqopen.key";

        public static final String KEY_TENCENT_KEY = "paidashisdk.tencent.key";
        public static final String KEY_TENCENT_SECRET = "paidashisdk.tencent.secret";
        public static final String KEY_TENCENT_RECTURL = "paidashisdk.tencent.recturl";

        public static final String KEY_SINA_KEY = "paidashisdk.sina.key";
        public static final String KEY_SINA_SECRET = "paidashisdk.sina.secret";
        public static final String KEY_SINA_RECTURL = "paidashisdk.sina.recturl";
    }
}
