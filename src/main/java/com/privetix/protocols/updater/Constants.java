/*
 * Builds, once per plugin name, the device build fields and the installed plugin's version code
 * and package name that update requests carry. getInstance caches each result in a static map, so
 * later calls for the same name reuse the first one.
 */
package com.privetix.protocols.updater;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.privetix.protocols.common.Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 插件更新请求用到的设备与插件信息，按插件（去掉扩展名的apk名）各取一份。
 * 插件信息取自已装入内部存储的插件apk；未装入时版本为"0"、包名为插件名。
 */
public class Constants {

	private static final Map<String, Constants> sInstances = new HashMap<>();

	public String APP_VERSION = "0";
	public String APP_PACKAGE;
	public String ANDROID_VERSION = Build.VERSION.RELEASE;
	public String PHONE_MODEL = Build.MODEL;
	public String PHONE_MANUFACTURER = Build.MANUFACTURER;

	private Constants(Context context, String addonBasePath) {
		APP_PACKAGE = addonBasePath;
		String apkPath = Utils.getAbsolutePathInDir(context, addonBasePath + ".apk", Context.MODE_PRIVATE);
		if (apkPath != null && Utils.fileExists(apkPath)) {
			PackageInfo info = Utils.getPackageInfo(context, apkPath);
			if (info != null) {
				// versionCode becomes its decimal string, e.g. 12 gives "12".
				APP_VERSION = String.valueOf(info.versionCode);
				APP_PACKAGE = info.packageName;
			}
		}
	}

	/**
	 * Synchronized so two threads cannot build two instances for one name; only the first caller's
	 * context is ever read for that name.
	 */
	public static synchronized Constants getInstance(Context context, String addonBasePath) {
		Constants constants = sInstances.get(addonBasePath);
		if (constants == null) {
			constants = new Constants(context, addonBasePath);
			sInstances.put(addonBasePath, constants);
		}
		return constants;
	}
}
