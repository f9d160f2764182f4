/*
 * Holds the static constants of the H5 web layer: base addresses on several hosts, page URLs
 * formed by joining a path onto a base, identifier strings, load-mode codes and numeric tags for
 * calls from Java into JavaScript. Every member is static final and built only from literals, so
 * each is a compile-time constant that Java inlines into the classes that read it; after changing
 * a value, those classes must be recompiled too. A URL built on BASE_LIE_YOU_API, BASE_LIE_YOU_M
 * or BASE_AI_PAI_M changes along with its base. Some URLs end in a query key or hold a format
 * placeholder, so they need completing before use.
 */
package com.privetix.g.h5constants;

public class WebConstants {
    public static final String BASE_URL_PREFIX = "http://";
    /**
     * The two literals join at compile time into the single URL with the path theme_service/ on
     * the m host.
     */
    public static final String THEME_SERVICE_DETAIL = "http://m" + ".hunter.example/theme_service/";
    /*api页面基地址*/
    public static final String BASE_LIE_YOU_API = "http://api.hunter.example/";

    /**
     * Ends with the bid= query key, so a value has to be appended to get a usable address.
     */
    public static final String HUNTER_LEVEL_DETAIL = BASE_LIE_YOU_API + "api/home/hunter_level_page.html?bid=";

    public static final String BASE_LIE_YOU_M = "http://m.hunter.example/";
    public static final String ZONE_POPULARIZE_PAGE = BASE_LIE_YOU_M + "resell/spread";
    public static final String ZONE_POPULARIZE_PAGE_TEST = BASE_LIE_YOU_M +
            "mobile/zt2018/timeMachine/dist/test.html";

    public static final String ZONE_NEW_HUNTER_TASK_PAGE = BASE_LIE_YOU_API + "api/home/internship_log_page.html#/task";
    public static final String ZONE_SERVICE_QUALITY_PAGE = BASE_LIE_YOU_M +
            "hunter/service_quality.html#/mlog";

    public static final String WEBVIEW_CONTENT_FULL_SCREEN = "webview_content_full_screen";
    public static final String WEB_ALLOW_REDIRECT = "allow_redirect";
    public static final String WEB_H5_LOAD_URL = "baseUrl";
    public static final String WEB_DATA_STRING = "WebViewForH5ModuleFragment.webDataString";
    public static final String CAN_PULL_TO_REFRESH = "canPullToRefresh";
    public static final String SHOW_ACTION_BAR = "showActionBar";
    public static final String PAGE_H5_WITH_SHARE = "page_with_share_btn";
    public static final String WEB_SHOW_PROGRESS_BAR = "should_show_progress_bar";
    public static final String WEB_REQUEST_POST = "web_request_post";
    /**
     * A full literal rather than a value built from BASE_AI_PAI_M, so changing that base does not
     * change this URL.
     */
    public static final String WEB_SEARCH_URL = "http://m.video.example/mobile/search.php";
    public final static String SHARE_RED_PACKET = "shareRedPacket";
    public final static String SHARE_RED_PACKET_RULT = "shareRedPacketRult";
    public static final String BASE_AI_PAI_M = "http://m.video.example/";
    /**
     * The split literal joins into the one path segment luckyDip_action-record.html.
     */
    public static final String VIDEO_SHARE_RED_PACKET_RULE = BASE_AI_PAI_M + "mobile/zt/luckyDip_action" +
            "-record.html";
    /*红包领取地址*/
    public static final String VIDEO_SHARE_RED_PACKET_GIFT = BASE_AI_PAI_M + "apps/lottery.php?action=awardMobile&logId=";
    public static final String VIDEO_SHARE_RED_PACKET_USER_LOG = BASE_AI_PAI_M + "mobile/zt/luckyDip_action-userLog.html";
    public static final String URL_PURSE = BASE_AI_PAI_M + "mobile/home.php?dev&action=myWallet";
    public static final String URL_SHOULD_RELOAD_ON_RESUME = "shouldReloadOnResume";
    /**
     * Load modes: LOAD_IDLE 0 plus one gives LOAD_REFRESH 1; LOAD_FIRTST 3 and LOAD_MORE 4 are set
     * directly, so no mode in this group uses 2.
     */
    public static final int LOAD_IDLE = 0;
    public static final int LOAD_REFRESH = LOAD_IDLE + 1;
    public static final int LOAD_FIRTST = 3;
    public static final int LOAD_MORE = 4;

    /*Java CallJs 部分标识 从 256开始*/
    public static final int TAG_CONFIG_ACTION_BAR = 256;
    /**
     * Each tag is the previous one plus one, from 256 to TAG_UPLOAD_VOICE 261; putting a new tag
     * into the middle of the chain shifts every tag after it.
     */
    public static final int TAG_SHOW_ACTION_BAR = TAG_CONFIG_ACTION_BAR + 1;
    public static final int TAG_HIDE_ACTION_BAR = TAG_SHOW_ACTION_BAR + 1;
    public static final int TAG_FINISH_ACTIVITY = TAG_HIDE_ACTION_BAR + 1;
    public static final int TAG_UPLOAD_IMAGE = TAG_FINISH_ACTIVITY + 1;
    public static final int TAG_UPLOAD_VOICE = TAG_UPLOAD_IMAGE + 1;


    public static final String WEB_LOGIN_URL = BASE_AI_PAI_M + "mobile/login.php";
    public static final String WEB_REGIST_URL = BASE_AI_PAI_M + "mobile/signup.php?action=phone";


    /**
     * Uses https and has no trailing slash, unlike the other base addresses, so a path joined onto
     * it needs its own leading slash.
     */
    public static final String WEB_WAITING_EDITOR = "https://clip-m.video.example";

    public static final String SP_NAME_DYNAMIC_PORTAL = "DynamicHeaderPortal_PREF";

    public static final String SP_KEY_DOWNLOAD_PKG_NAME = "download_pkg_name";

    public static final String JALLEVO_DOWNLOAD_URL = "http://update.hunter.example/apps/com.example.recorder/android/version/recorder.apk";

    /**
     * 获取视频信息的接口
     */
    public static final String GET_VIDEO_INFO = BASE_AI_PAI_M + "mobile/apps/apps_module-auxplayer_func-indexDataNew_os-1_assetId-%1$s.html";
    //所有pgc
    public static final String ALL_CONTRIBUTE_LIST = BASE_LIE_YOU_M + "front/zt/contribute/index.html";
}
