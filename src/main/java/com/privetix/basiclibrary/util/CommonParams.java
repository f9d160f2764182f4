/*
 * Adds the shared request parameters os and version to a RequestParams before a request is sent.
 * URLs that look like web pages are skipped, as is any version field already present in the URL or
 * the params.
 */
package com.privetix.basiclibrary.util;

import android.content.Context;
import android.text.TextUtils;

import com.privetix.basiclibrary.config.AppConfig;
import com.welretra.network.params.ParamsCreator;
import com.welretra.network.request.RequestParams;
/**
* @desc 全局公共参数工具类
*/
public class CommonParams {
    public static final String APP_VERSION = "appver";
    public static final String VERSION_CODE = "versionCode";
    public static final String OS = "os";

    public static final int curOs = 1;


    /**
     * A URL counts as a page when it mentions "html", or ".js" but not ".json", and has no "&" or
     * "=". So "x/page.html" matches, while "x/page.html?id=1" and "x/data.json" do not.
     */
    private static boolean isWebUrl(String url) {
        if (!TextUtils.isEmpty(url) && (url.contains("html") || (url.contains(".js") && !url.contains(".json")))) {

            if (!url.contains("&") && !url.contains("=")) {


                return true;
            }

        }

        return false;
    }


    public static RequestParams getCommonInfoParams(Context context, ParamsCreator paramsCreator, String url, RequestParams params) {

        if (params == null) {
            params = paramsCreator.createParams();
        }
        boolean addVerCodeToParamsAppVer = false; //新增参数appver
        boolean addVerCodeToParamsVersionCode = false; //新增参数versionCode
        if (isWebUrl(url)) {
            return params; //如果传输的url是网页，就不需要添加版本号
        }
        params.put(OS, curOs);

        String verCode = AppConfig.getInstance().getAppVersion() + "";

        // An appver or versionCode already in the URL query suppresses that field, and with an
        // empty URL both are added. For example, "x/api?appver=3" gets only versionCode, set to
        // the AppConfig version as text.
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains(APP_VERSION + "=")) {
                addVerCodeToParamsAppVer = true;
            }
            if (!url.contains(VERSION_CODE + "=")) {
                addVerCodeToParamsVersionCode = true;
            }
        } else {
            addVerCodeToParamsAppVer = true;
            addVerCodeToParamsVersionCode = true;
        }
        // 参数中已有版本号时不再重复添加
        if (params.has(APP_VERSION)) addVerCodeToParamsAppVer = false;
        if (params.has(VERSION_CODE)) addVerCodeToParamsVersionCode = false;
        if (addVerCodeToParamsAppVer) params.put(APP_VERSION, verCode);
        if (addVerCodeToParamsVersionCode) params.put(VERSION_CODE, verCode);
        return params;
    }
}
