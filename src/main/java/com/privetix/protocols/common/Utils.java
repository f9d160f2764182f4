/*
 * Static helpers for files, streams, assets, APK archives and JSON. They build paths under the
 * app's cache and private directories, read and write whole files, and compute an MD5 file hash
 * that bytesToHex renders. loadJSONObjectFromFile chains through loadStringFromFile and
 * loadStringFromStream. checkIntegrity and getPackageInfo share one PackageManager archive query.
 * Most methods catch their own exceptions, print the stack trace and return false, null or an
 * empty string instead of throwing.
 */
package com.privetix.protocols.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.security.DigestInputStream;
import java.security.MessageDigest;

import org.json.JSONException;
import org.json.JSONObject;

public class Utils {

	private static final String TAG = Utils.class.getName();

	/**
	 * Probes for an asset by opening and closing it; an IOException from open is taken as absence.
	 * A null manager or an empty path returns false without touching the assets.
	 */
	public static boolean assetExists(AssetManager assetMgr, String filePath) {
		if (assetMgr == null || filePath.equals("")) {
			return false;
		} else {
			try {
				assetMgr.open(filePath).close();
				return true;
			} catch (IOException e) {
				return false;
			}
		}
	}

	protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

	/**
	 * Renders each byte as two uppercase hex digits, high nibble first, so the result is twice the
	 * array length. Example: byte 0xA5 masks to 165, 165 >>> 4 is 10 giving 'A', and 165 & 0x0F is
	 * 5, so the pair is "A5".
	 */
	public static String bytesToHex(byte[] bytes) {
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// The mask drops sign extension, so a negative byte such as -1 becomes 255 rather than
			// a negative index.
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = hexArray[v >>> 4];
			hexChars[j * 2 + 1] = hexArray[v & 0x0F];
		}
		return new String(hexChars);
	}
	
	/**
	 * check whether the download file is integrity 检查完整性checkIntegrity 通过这个方式来保证apk文件的完整性
	 */
	public static boolean checkIntegrity(Context context, String saveFileName) {
		// Returns true whenever the PackageManager can parse the file as a package with
		// signatures, meta-data and configurations requested; a null PackageInfo means it could
		// not.
		PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(
				saveFileName, PackageManager.GET_SIGNATURES
						| PackageManager.GET_META_DATA
						| PackageManager.GET_CONFIGURATIONS);
		if (pi == null) {
			return false;
		}
		return true;
	}

	/**
	 * Copies in 4096-byte chunks until read returns zero or less. The finally block closes os even
	 * when a write fails; is is left for the caller to close. Returns false on any IOException.
	 */
	public static boolean copyStream(InputStream is, OutputStream os) {
		final int buffer_size = 4096;
		try {
			byte[] bytes = new byte[buffer_size];
			try {
				for (;;) {
					int count = is.read(bytes, 0, buffer_size);
					if (count <= 0) {
						break;
					}
					os.write(bytes, 0, count);
				}
			} finally {
				os.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		return true;
	}

	
	public static void deleteFile(Context context, String saveFileName) {
		File file = new File(saveFileName);
		if (file.exists()) {
			file.delete();
		}
	}

	
	public static boolean fileExists(String filepath) {
		File f = new File(filepath);
		return f.exists();
	}

	
	/**
	 * Splits on runs of slashes and appends each segment under the cache directory, so
	 * "a//b/c.json" becomes cacheDir/a/b/c.json. The path is only built; nothing is created.
	 */
	public static String getAbsolutePathInCache(Context ctx, String filepath) {
		String[] pathts = filepath.split("/+");
		File file = ctx.getCacheDir();
		for (int i = 0; i < pathts.length; ++i) {
			file = new File(file, pathts[i]);
		}
		if (file != null) {
			return file.getAbsolutePath();
		}
		return null;
	}

	
	/**
	 * The first segment names a private app directory from Context.getDir with the given mode,
	 * which creates it if needed. Later segments are appended as plain children. Example:
	 * "cfg/sub/a.json" yields getDir("cfg")/sub/a.json. If the split yields no segments, file
	 * stays null and null is returned.
	 */
	public static String getAbsolutePathInDir(Context ctx, String filepath,
			int mode) {
		String[] pathts = filepath.split("/+");
		File file = null;
		for (int i = 0; i < pathts.length; ++i) {
			if (file == null) {
				file = ctx.getDir(pathts[i], mode);
			} else {
				file = new File(file, pathts[i]);
			}
		}
		if (file != null) {
			return file.getAbsolutePath();
		}
		return null;
	}

	
	/**
	 * Strips the text from the last dot onward: "a.b.apk" gives "a.b" and ".cfg" gives an empty
	 * string. A name without a dot, an empty string or null is returned unchanged.
	 */
	public static String getFileNameNoEx(String filename) {
		if ((filename != null) && (filename.length() > 0)) {
			int dot = filename.lastIndexOf('.');
			if ((dot > -1) && (dot < (filename.length()))) {
				return filename.substring(0, dot);
			}
		}
		return filename;
	}


	/**
	 * get packageInfo of the downloaded file. get information of the file
	 * (eg: signature, meta-data, configurations)
	 */
	public static PackageInfo getPackageInfo(Context context, String saveFileName) {
		// Same archive query as checkIntegrity, returning the parsed PackageInfo, or null when the
		// file cannot be read as a package.
		PackageInfo pi = context.getPackageManager().getPackageArchiveInfo(
				saveFileName, PackageManager.GET_SIGNATURES
						| PackageManager.GET_META_DATA
						| PackageManager.GET_CONFIGURATIONS);
		return pi;
	}

	
	/**
	 * An empty result from loadStringFromFile covers a missing, unopenable or empty file and is
	 * logged here. Returns null in that case or when the text is not a JSON object.
	 */
	public static JSONObject loadJSONObjectFromFile(String filepath) {
		JSONObject json = null;
		String config = loadStringFromFile(filepath);
		if (config.equals("")) {
			Log.e(TAG, "loadStringFromFile error: " + filepath);
			return json;
		}
		try {
			json = new JSONObject(config);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	public static JSONObject loadJSONObjetFromStream(InputStream is) {
		JSONObject json = null;
		String config = loadStringFromStream(is);
		if (config == null) {
			return json;
		}
		try {
			json = new JSONObject(config);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	
	/**
	 * The stream opened here is closed by the try-with-resources in loadStringFromStream.
	 */
	public static String loadStringFromFile(String filepath) {
		File file = new File(filepath);
		if (!file.exists()) {
			Log.e(TAG, filepath + " not exists");
			return "";
		}
		try {
			FileInputStream fis = new FileInputStream(file);
			return loadStringFromStream(fis);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return "";
	}

	
	/**
	 * Reads line by line with the platform default charset and appends a newline after every line,
	 * so "a\r\nb" comes back as "a\nb\n". On an IOException the text read so far is returned.
	 */
	public static String loadStringFromStream(InputStream is) {
		StringBuilder sb = new StringBuilder();
		try (BufferedReader breader = new BufferedReader(
				new InputStreamReader(is))) {
			String line = null;
			while ((line = breader.readLine()) != null) {
				sb.append(line);
				sb.append("\n");
			}
			breader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}

	
	/**
	 * Feeds the file through a DigestInputStream in 8192-byte reads. The loop body is empty
	 * because each read already updates the digest. Returns the 32-character uppercase hex MD5, or
	 * null on any exception.
	 */
	public static String md5sum(String f) {
		try {
			MessageDigest hasher = MessageDigest.getInstance("MD5");
			FileInputStream in = new FileInputStream(f);
			try {
				DigestInputStream dis = new DigestInputStream(in, hasher);
				byte[] buf = new byte[8192];
				while (dis.read(buf) != -1) {
				}
				byte[] digest = hasher.digest();
				String md5 = bytesToHex(digest);
				Log.d(TAG, String.format("%s, md5:%s", f, md5));
				return md5;
			} finally {
				in.close();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads the whole file into memory in 4096-byte chunks and closes fis once it is opened.
	 * Returns null if the file cannot be opened or read.
	 */
	public static byte[] readFile(String filepath) {
		try {
			File file = new File(filepath);
			FileInputStream fis = new FileInputStream(file);
			try {
				BufferedInputStream bis = new BufferedInputStream(fis);
				ByteArrayOutputStream bos = new ByteArrayOutputStream(32 * 256);
				int len = -1;
				byte[] buf = new byte[4096];
				while ((len = bis.read(buf)) != -1) {
					bos.write(buf, 0, len);
				}
				return bos.toByteArray();
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			Log.w("readFile", ioe.toString());
		}
		return null;
	}

	
	/**
	 * Same chunked read as readFile, but the stream is not closed here. Returns null on an
	 * IOException.
	 */
	public static byte[] readStream(InputStream fis) {
		try {
			BufferedInputStream bis = new BufferedInputStream(fis);
			ByteArrayOutputStream bos = new ByteArrayOutputStream(32 * 256);
			int len = -1;
			byte[] buf = new byte[4096];
			while ((len = bis.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			return bos.toByteArray();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		return null;
	}

	
	/**
	 * Creates or truncates the file and closes the stream even if the write fails. Errors are
	 * logged, not thrown.
	 */
	public static void writeBytesToFile(byte[] bytes, String filepath) {
		try {
			FileOutputStream fos = new FileOutputStream(new File(filepath));
			try {
				fos.write(bytes);
			} finally {
				fos.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			Log.w("writeBytesToFile", e.toString());
		} catch (IOException e) {
			e.printStackTrace();
			Log.w("writeBytesToFile", e.toString());
		}
	}

	/**
	 * Encodes str with the platform default charset and overwrites the file. The close in the
	 * finally block also flushes the buffered writer.
	 */
	public static void writeStringToFile(String str, String filepath) {
		try {
			BufferedWriter breader = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(new File(
							filepath))));
			try {
				breader.write(str);
			} finally {
				breader.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
