/*
 * Looks up a resource id through AddonTools. It passes the host assets package name when one is
 * set and uses the shorter lookup when it is empty or null.
 */
package com.privetix.jallevo.infrastructure.helper;

import com.privetix.addonsdk.api.AddonTools;
import com.privetix.util.CryptoUtils;
import com.privetix.jallevo.com.JallevoApplication;

public class ResourceHelper {

	public static int getResId(String apkName, String type, String name) {
		if (CryptoUtils.isEmptyOrNull(JallevoApplication.getInstance().hostAssetsPackageName)) {
			return AddonTools.getResId("<host>.apk", type, name);
		} else {
			return AddonTools.getResId(JallevoApplication.getInstance().hostAssetsPackageName, "<host>.apk", type, name);
		}
	}
	
}
