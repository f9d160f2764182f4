/*
 * Copies a raw resource byte for byte into a file, and builds timestamped .mov paths under the
 * app's "gif/" directory. saveGif catches every exception and only prints it, so the caller gets
 * no sign of failure and the target file may be missing or incomplete.
 */
package com.privetix.jallevo.infrastructure.helper;

import android.content.Context;
import android.util.Log;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.jallevo.media.util.Utils;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class GifHelper {
	private static String TAG = "CopyGifHrlper";

	public static void saveGif(Context context, int resId, File gifFile) {
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			Log.d(TAG, "on do in background, url open connection");

			is = context.getResources().openRawResource(resId);
			Log.d(TAG, "on do in background, url get input stream");
			BufferedInputStream inStream = new BufferedInputStream(is);
			Log.d(TAG, "on do in background, create buffered input stream");
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			Log.d(TAG, "on do in background, create buffered array output stream");

			/* Read the bytes and write to ByteArrayOutputStream */
			Log.d(TAG, "on do in background, write byte to baos");
			int current = 0;
			// Each byte goes through the buffered stream into memory, and the whole resource is
			// then written with a single write call. Peak memory is therefore about the size of
			// the resource.
			while ((current = inStream.read()) != -1) {
				outStream.write(current);
			}
			Log.d(TAG, "on do in background, done write");
			Log.d(TAG, "on do in background, create fos");
			fos = new FileOutputStream(gifFile);
			fos.write(outStream.toByteArray());
			Log.d(TAG, "on do in background, write to fos");

			fos.flush();
			// The streams are closed here on success. The finally block closes them again, which
			// is what covers the exception path.
			fos.close();
			is.close();

			Log.d(TAG, "on do in background, done write to fos");

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(fos);
			Utils.closeQuietly(is);
		}

		return;
	}


	public static String getMovFile(String fileName) {
		// The path depends only on the current time. For example, a time of 12345 ms gives "<gif
		// dir>/12345.mov", and two calls in the same millisecond return the same path.
		String fileTime = String.valueOf(System.currentTimeMillis());
		String path = AppDirectory._getOrMakePath("gif/").getPath();
		String fullPath = path + "/" + fileTime;
		return fullPath + ".mov";
	}

	public static void getGifThumb(Context context, int resId) {
	}
}
