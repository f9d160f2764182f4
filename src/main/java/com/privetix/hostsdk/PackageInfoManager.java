/*
 * Caches the PackageInfo parsed from an APK in two layers, an in-memory map keyed by APK path and
 * then by flag, and a serialized file beside the APK. A read checks memory, then the file, and
 * only then asks PackageManager to parse the archive, storing a fresh result through save. Clear
 * drops one APK's memory entry but deletes cache files from its whole folder.
 */
package com.privetix.hostsdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.privetix.protocols.common.ParcelHelper;
import com.privetix.protocols.common.Utils;

import java.io.File;
import java.util.HashMap;

public class PackageInfoManager {

	/**
	 * Outer key is the APK path; inner key is the flags value given to read, so each flag
	 * combination is cached separately.
	 */
	private static final HashMap<String, HashMap<Integer, PackageInfo>> sMap = new HashMap<String, HashMap<Integer, PackageInfo>>();
	private static final String SAVE_PATH_SUFFIX = ".pki";

	/**
	 * 清理
	 */
	public static void clear(String apkPath) {
		sMap.remove(apkPath);
		File f = new File(apkPath);
		// Nothing is deleted when the APK's folder does not exist.
		if (f.getParentFile() != null && f.getParentFile().exists()) {
			File[] fs = f.getParentFile().listFiles();
			if (fs != null) {
				for (int i = fs.length - 1; i >= 0; i--) {
					if (fs[i].getPath().endsWith(SAVE_PATH_SUFFIX)) {
						fs[i].delete();
						Log.d("PackageInfoManager", "清理本地:" + fs[i].getPath());
					}
				}
			}
		}
	}

	/**
	 * 获取apk的包信息
	 */
	public static PackageInfo read(Context context, String apkPath, int flag) {
		HashMap<Integer, PackageInfo> m = sMap.get(apkPath);
		PackageInfo packageInfo = null;
		if (m != null) {
			packageInfo = m.get(flag);
		}
		// A result read from disk is not put into sMap, so later calls for the same path and flag
		// read the file again.
		if (packageInfo == null) {
			// Cache file name is path, flag digits, then suffix: "/a/b.apk" with flag 1 gives
			// "/a/b.apk1.pki".
			File file = new File(apkPath + String.valueOf(flag) + SAVE_PATH_SUFFIX);
			Log.d("PackageInfoManager", "判断从本地读取地址:" + String.valueOf(flag) + "=" + file.getPath());
			if (file.exists()) {
				Log.d("PackageInfoManager", "开始从本地读取:" + String.valueOf(flag));
				byte[] bs = Utils.readFile(apkPath + String.valueOf(flag) + SAVE_PATH_SUFFIX);
				if (bs != null) {
					packageInfo = (PackageInfo) ParcelHelper
							.byteArray2parcelable(bs);
					Log.d("PackageInfoManager", "从本地读取到了" + String.valueOf(flag));
				}
			}
			if (packageInfo == null) {
				PackageManager pm = context.getPackageManager();
				try {
					packageInfo = pm.getPackageArchiveInfo(apkPath, flag);
					Log.d("PackageInfoManager", "从apk里去读取了" + String.valueOf(flag));
					// Parse failures are swallowed and the method returns null; save ignores a
					// null result.
					save(apkPath, flag, packageInfo);
				} catch (Exception e) {
				}
			}
		}
		return packageInfo;
	}

	private static void save(String apkPath, int flag, PackageInfo packageInfo) {
		if (packageInfo != null) {
			HashMap<Integer, PackageInfo> m = sMap.get(apkPath);
			if (m == null) {
				m = new HashMap<Integer, PackageInfo>();
				sMap.put(apkPath, m);
			}
			m.put(flag, packageInfo);
			Utils.writeBytesToFile(ParcelHelper.parcelable2byteArray(packageInfo),
					apkPath + String.valueOf(flag) + SAVE_PATH_SUFFIX);
			File file = new File(apkPath + String.valueOf(flag) + SAVE_PATH_SUFFIX);
			if (file.exists()) {
				Log.d("PackageInfoManager", "保存到本地了:" + String.valueOf(flag) + "=" + file.getPath());
			} else {
				Log.d("PackageInfoManager", "保存到本地失败----:" + String.valueOf(flag));
			}
		}
	}
}
