/*
 * Static helpers. getAbsolutePathInCache builds the same cache path as
 * Utils.getAbsolutePathInCache. loadImage decodes an asset into a Drawable, closes the stream, and
 * returns null if the asset cannot be opened.
 */
package com.privetix.protocols.updater;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class UpdateHelper {

	private UpdateHelper(Context context) {
	}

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

	public static Drawable loadImage(Context context, String name) {
		Drawable d = null;
		try (InputStream in = context.getAssets().open(name)) {
			d = Drawable.createFromStream(in, null);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return d;
	}
}
