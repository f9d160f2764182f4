/*
 * Compares a file's MD5, as computed by Utils.md5sum, with an expected string.
 */
package com.privetix.protocols.updater;

import com.privetix.protocols.common.Utils;

import java.io.File;

public class MD5 {

	/**
	 * 文件的MD5与给定值相同（不区分大小写）时返回true
	 */
	public static boolean checkMD5(String md5, File file) {
		// A null argument or a missing file gives false without hashing anything.
		if (md5 == null || file == null || !file.exists()) {
			return false;
		}
		String fileMd5 = Utils.md5sum(file.getAbsolutePath());
		return fileMd5 != null && fileMd5.equalsIgnoreCase(md5);
	}
}
