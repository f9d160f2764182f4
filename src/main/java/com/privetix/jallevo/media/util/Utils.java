/*
 * Static helpers for the media code: they resolve relative paths under an Android app's cache,
 * files or named private directories, read whole files or streams as text, bytes or JSON, write
 * text, copy streams and compute an uppercase hex MD5 of a file. The text loaders chain together:
 * loadJSONObjectFromFile reads through loadStringFromFile, which hands an opened FileInputStream
 * to loadStringFromStream. The I/O methods catch their exceptions, print the stack trace and
 * report failure through a null, false or empty result instead of throwing.
 */
package com.privetix.jallevo.media.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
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

public class Utils
{
	/**
	 * Log tag used by md5sum.
	 */
	private static final String TAG = Utils.class.getCanonicalName();
	
	/**
	 * Digit table indexed by a nibble value from 0 to 15, so bytesToHex output uses uppercase
	 * letters.
	 */
	protected static final char[] hexArray = "0123456789ABCDEF".toCharArray();

	/**
	 * Prints and swallows an IOException from close, and does nothing for null, so finally blocks
	 * can pass a stream that was never opened.
	 */
	public static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	public static String bytesToHex(byte[] bytes) {
	    char[] hexChars = new char[bytes.length * 2];
	    for ( int j = 0; j < bytes.length; j++ ) {
	        // Masking turns the signed byte into 0..255 so the shift yields the high nibble; e.g.
	        // byte -1 becomes 255 and is written as FF.
	        int v = bytes[j] & 0xFF;
	        hexChars[j * 2] = hexArray[v >>> 4];
	        hexChars[j * 2 + 1] = hexArray[v & 0x0F];
	    }
	    return new String(hexChars);
	}
	
	/**
	 * Copies until read returns 0 or less, then closes out but not in, so the caller still closes
	 * the input; returns false if any read, write or the close throws.
	 */
	public static boolean copyStream(InputStream in, OutputStream out)
	{
		byte[] buffer = new byte[4096];
		int len;

		try {
			while ((len = in.read(buffer)) > 0 ) {
				out.write(buffer, 0, len);
			}
			out.close();
		}
		catch (IOException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
	
	public static boolean fileExists(String filePath) {
		if (TextUtils.isEmpty(filePath)) {
			return false;
		}
		return new  File(filePath).exists();
	}
	
	public static String getAbsolutePathInCache(Context context,
			String relativePath)
	{
		// The regex collapses runs of slashes, so "a//b/c.wav" splits into a, b and c.wav and
		// resolves to cache/a/b/c.wav; nothing is created on disk.
		String[] pathBlocks = relativePath.split("/+");
		File f = context.getCacheDir();
		
		for (int i = 0; i < pathBlocks.length; i++) {
			f = new File(f, pathBlocks[i]);
		}
		
		if (f != null) {
			return f.getAbsolutePath();
		}
		else {
			return null;
		}
	}

	public static String getAbsolutePathInDir(Context context,
			String relativePath, int mode)
	{
		String[] pathBlocks = relativePath.split("/+");
		File f = null;
		
		for (int i = 0; i < pathBlocks.length; i++) {
			if (f == null) {
				// The first segment names a private directory that getDir returns, creating it if
				// needed, with the given mode; later segments are only joined onto it as path
				// parts.
				f = context.getDir(pathBlocks[i], mode);
			}
			else {
				f = new File(f, pathBlocks[i]);
			}
		}
		
		if (f != null) {
			return f.getAbsolutePath();
		}
		else {
			return null;
		}
	}
	
	public static String getAbsolutePathInFiles(Context context,
			String relativePath)
	{
		String[] pathBlocks = relativePath.split("/+");
		// Same splitting as getAbsolutePathInCache, rooted at getFilesDir() instead.
		File f = context.getFilesDir();
		
		for (int i = 0; i < pathBlocks.length; i++) {
			f = new File(f, pathBlocks[i]);
		}
		
		if (f != null) {
			return f.getAbsolutePath();
		}
		else {
			return null;
		}
	}

	public static JSONObject loadJSONObjectFromFile(String filepath) {
		JSONObject json = null;
		// A missing file yields an empty string rather than null, and JSONObject rejects empty
		// text, so that case also ends with a null result through the catch below.
		String jsonStr = loadStringFromFile(filepath);
		if (jsonStr == null) {
			return json;
		}

		try {
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	public static JSONObject loadJSONObjetFromStream(InputStream in) {
		JSONObject json = null;
		String jsonStr = loadStringFromStream(in);
		if (jsonStr == null) {
			return json;
		}

		try {
			json = new JSONObject(jsonStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return json;
	}

	public static String loadStringFromFile(String filepath) {
		File f = new File(filepath);
		FileInputStream in = null;
		// A missing file gives an empty string, not null.
		String jaonStr = "";
		if (!f.exists()) {
			return jaonStr;
		}
		
		try {
			in = new FileInputStream(f);
			jaonStr = loadStringFromStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}

		return jaonStr;
	}

	public static String loadStringFromStream(InputStream in) {
		StringBuilder sb = new StringBuilder();
		String line = null;
		// try-with-resources closes the reader and with it the passed stream, even when reading
		// fails; decoding uses the platform default charset.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
			while ((line = reader.readLine()) != null) {
				// readLine strips each terminator and a newline is appended after every line,
				// including the last, so non-empty output always ends with a newline and CRLF
				// input becomes LF.
				sb.append(line).append("\n");
			}
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return sb.toString();
	}
	
	// return null on failure
	public static String md5sum(String filepath)
	{
		FileInputStream fis = null;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");

			fis = new FileInputStream(filepath);
			// DigestInputStream feeds every byte read into md, so draining the stream below hashes
			// the whole file.
			DigestInputStream dis = new DigestInputStream(fis, md);

			byte[] buffer = new byte[8192];
			while (dis.read(buffer) != -1) {}
			byte[] digest = md.digest();
			// The 16-byte digest becomes 32 uppercase hex digits.
			String md5sum = bytesToHex(digest);
			Log.d(TAG, String.format("%s, md5:%s", filepath, md5sum));
			
			return md5sum;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			closeQuietly(fis);
		}
	}

	public static byte[] readFile(String filepath)
	{
		// Returns the whole file contents, or null if the file cannot be opened or read; the
		// stream is closed in finally.
		byte[] data = null;
		FileInputStream fis = null;

		try {
			File f = new File(filepath);
			fis = new FileInputStream(f);
			BufferedInputStream bis = new BufferedInputStream(fis);
			ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
			byte[] buf = new byte[4096];
			int offset = 0;
			
			while ((offset = bis.read(buf)) != -1) {
				baos.write(buf, 0, offset);
			}
			
			data = baos.toByteArray();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(fis);
		}
		
		return data;
	}
	
	public static byte[] readStream(InputStream in)
	{
		// Reads in up to end of stream into memory and returns null on an IOException; in is left
		// open for the caller.
		byte[] data = null;

		try {
			BufferedInputStream bis = new BufferedInputStream(in);
			ByteArrayOutputStream baos = new ByteArrayOutputStream(8192);
			byte[] buf = new byte[4096];
			int offset = 0;
			
			while ((offset = bis.read(buf)) != -1) {
				baos.write(buf, 0, offset);
			}
			
			data = baos.toByteArray();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return data;
	}

	public static void writeStringToFile(String content, String filepath) {
		BufferedWriter writer = null;
		try {
			// FileOutputStream truncates an existing file, and the text is encoded with the
			// platform default charset.
			writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(filepath))));
			writer.write(content);
			writer.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			closeQuietly(writer);
		}
	}
}
