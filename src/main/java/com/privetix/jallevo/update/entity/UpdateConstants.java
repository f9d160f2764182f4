/*
 * Fixed strings for the update flow: a dialog title, two hint texts, the address for fetching
 * update info, and a package file path.
 */
package com.privetix.jallevo.update.entity;

public class UpdateConstants {

    public static final String UPDATE_TITLE = "发现新版本";

    public static final String NO_UPDATE_HINT = "Nice！已经是最新版本啦！";

    public static final String IS_DOWNLOADING_HINT = "正在下载更新包...";

    public static final String URL_GET_UPDATE_INFO = "http://m.vendor.example/mobile/apps/apps.php?module=common&func=vendorApp&systemName=123&bid=1124124&versionCode=124124";

    public static final String UPDATE_PACKAGE_PATH = "/vendor_update/vendor原创.apk";
}
