/*
 * Finds a writable storage root and builds directory paths under it. The inner root is
 * Environment.getExternalStorageDirectory when that is a writable directory; otherwise it is the
 * first writable "sdcard" mount point found by running cat /proc/mounts. The outer root is the
 * first "sdcard" mount line naming .android_secure, with that suffix removed, and it is kept only
 * if writable. Non-null results are cached in the static in and out fields, while a null result
 * leaves the cache empty so the next call searches again. getRealDirPath picks a root with these
 * lookups and creates each missing level of a relative path.
 */
package com.privetix.protocols.common;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class SDCardHelper {
	private final static String TAG = SDCardHelper.class.getSimpleName();
	private static String in = null;
	private static String out = null;

	/*
	 * 返回安置存储或者是不存在，取外置存储
	 */
	public static String getSDCardPathInOut() {

		// A non-null first call has filled the in cache, so the second call returns at once
		// without another search.
		if (getInnerSdcard() != null)
			return getInnerSdcard();
		else {
			return getOuterSdcard();
		}

	}

	/*
	 * 返回外置存储或者是不存在，取安置存储
	 */
	public static String getSDCardPathOutIn() {

		if (getOuterSdcard() != null)
			return getOuterSdcard();
		else {
			return getInnerSdcard();
		}

	}

	/*
	 * 返回内部sdcard路径
	 */
	private static String getInnerSdcard() {
		String sdcard = null;
		if (in != null)
			return in;
		File sdcardDir = Environment.getExternalStorageDirectory();// 获取跟目录
		if (sdcardDir != null && sdcardDir.isDirectory()) {
			if (sdcardDir.canWrite()) {
				sdcard = sdcardDir.getPath();

				in = sdcard;
			}
		}
		if (null != sdcard) {
			return sdcard;
		}

		sdcard = getInnerSdcardCmd();
		in = sdcard;
		return sdcard;
	}

	/*
	 * 返回内置sdcard路径
	 */
	private static String getInnerSdcardCmd() {

		String sdcard = null; // SD卡所在路径
		Runtime runtime = Runtime.getRuntime(); // 创建Runtime实例
		Process proc = null;
		BufferedReader reader = null;
		try {
			proc = runtime.exec("cat /proc/mounts"); // 获取当前挂载信息

			// This local in shadows the static cache field of the same name; within this try
			// block, in is the process output stream.
			BufferedInputStream in = new BufferedInputStream(proc
					.getInputStream()); // 创建输入流
			reader = new BufferedReader(new InputStreamReader(
					in)); // 创建缓冲区
			String line = null;
			while ((line = reader.readLine()) != null) {
				Log.i(TAG, line);

				// 取得路径
				if (line.contains("sdcard")) {
				    if (!line.contains(".android_secure")) {
				        // A /proc/mounts line is space-separated with the mount point second, so
				        // for "/dev/x /mnt/sdcard vfat rw 0 0" the path is /mnt/sdcard.
				        String[] parts = line.split(" ");
				        if (parts != null && parts.length >= 5) {
				            String path = parts[1];
				            File file = new File(path);
				            if (file.isDirectory() && file.canWrite()) {
				                sdcard = path;
				                // The first writable match wins, and later lines are left unread.
				                break;
				            }
				        }
					}
				}

				if (0 != proc.waitFor()) {
					if (1 == proc.exitValue()) {
						Log.e(TAG, "getSDCardPath 命令执行失败!");
					}
				}
			}

			reader.close();
			in.close();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		} finally {
			release(reader, proc);
		}

		return sdcard;

	}

	/*
	 * 返回外置sdcard路径
	 */
	private static String getOuterSdcard() {
		if (out != null) {
			return out;
		}

		Runtime runtime = Runtime.getRuntime(); // 创建Runtime实例
		Process proc = null;
		BufferedReader reader = null;

		try {
			proc = runtime.exec("cat /proc/mounts"); // 获取当前挂载信息

			BufferedInputStream in = new BufferedInputStream(proc
					.getInputStream()); // 创建输入流
			reader = new BufferedReader(new InputStreamReader(
					in)); // 创建缓冲区
			String line = null;
			while ((line = reader.readLine()) != null) {
				Log.i(TAG, line);

				// 取得路径
				if (line.contains("sdcard")) {
					
					if (line.contains(".android_secure")) {
						String[] parts = line.split(" ");
						if (parts != null && parts.length >= 5) {
							// 第一条匹配的挂载项即为结果，不可写时不再继续查找
							String path = parts[1].replace("/.android_secure", "");
							// The mount point /mnt/sdcard/.android_secure, for example, has become
							// /mnt/sdcard at this point.
							File file = new File(path);
							if (file.isDirectory() && file.canWrite()) {
								// out stays null when the directory is unusable, so the method
								// returns null and the next call scans again.
								out = path;
							}
							break;
						}
					}
				}

				if (0 != proc.waitFor()) {
					if (1 == proc.exitValue()) {
						Log.e(TAG, "getSDCardPath 命令执行失败!");
					}
				}
			}

			reader.close();
			in.close();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		} finally {
			release(reader, proc);
		}

		return out;

	}

	/**
	 * Closes the reader of a mount scan and ends its process; either may be null.
	 */
	private static void release(BufferedReader reader, Process proc) {
		if (reader != null) {
			try {
				reader.close();
			} catch (Exception e) {
				Log.e(TAG, e.toString());
			}
		}
		if (proc != null) {
			// destroy ends the cat process even when the loop broke before all of its output was
			// read.
			proc.destroy();
		}
	}

	    public static String getRealDirPath(Context context, String dirstring) {
	        if (dirstring == null || dirstring.trim().isEmpty()) {
	            Log.e("getRealDirPath-error", "dir string is null");
	            return null;
	        }
	        
	        //  /photo/bb
	        String[] dirs = dirstring.split("/");
	        // Example: "/photo/bb" splits into "", "photo" and "bb", so userDir is empty,
	        // searchPath is "/" and the inner root itself passes the exists check; with "photo/bb"
	        // the check is on <root>/photo.
	        String userDir = dirs[0];
	        int i = 0;
	        String dirPath = null;
	        String searchPath = "/" + userDir;
	        dirPath = SDCardHelper.getSDCardPathInOut();
	        
	        if (null == dirPath) {
	            Log.e("getRealDirPath-error", "no sdcard");
	            return null;
	        }
	        File f = new File(dirPath + searchPath);
	        // If the first segment is missing under the inner-first root, the outer-first choice
	        // is used instead, so an existing folder on the outer card is reused.
	        if (!f.exists()) { 
	            dirPath = SDCardHelper.getSDCardPathOutIn();
	            if (null == dirPath) {
	                Log.e("getRealDirPath-error", "no sdcard");
	                return null;
	            }  
	        }
	        
	        for (i = 0;i < dirs.length;i++) {
	            // Empty segments from leading, trailing or doubled slashes are skipped, so
	            // "/photo//bb/" builds the same path as "photo/bb".
	            if (dirs[i].trim().isEmpty()) {
	                continue;
	            }
	            dirPath = dirPath + "/" + dirs[i];
	            f = new File(dirPath);
	            // Directories are made one level at a time. The first level that cannot be
	            // created, or an existing file in the way, ends the call with null and leaves any
	            // levels already made in place.
	            if (!f.exists()) {
	                if (!f.mkdir()) {
	                    Log.e("getRealDirPath-error", "mkdir() faile:"+dirPath);
	                    return null;
	                }
	            } else if (!f.isDirectory()) {
	                Log.e("getRealDirPath-error", "not a dir:"+dirPath);
	                return null;
	            }
	        }
	        Log.i("getRealDirPath", dirPath);
	        return dirPath;
	    }

}
