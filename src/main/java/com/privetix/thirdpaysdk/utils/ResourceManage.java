/*
 * Loads bitmaps shipped in the app's assets, choosing a density folder from the screen's
 * densityDpi. getDrawable builds a path from that folder and the id, then opens and decodes the
 * asset. An empty id, a missing asset or undecodable data gives a null Bitmap instead of an
 * exception. A separate helper opens an asset only to report whether it exists.
 */
package com.privetix.thirdpaysdk.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class ResourceManage {

    private static final String TAG = ResourceManage.class.getName();

    private static final String DRAWABLE_HDPI = "drawable_hdpi";
    private static final String DRAWABLE_XHDPI = "drawable_xhdpi";
    private static final String DRAWABLE_XXHDPI = "drawable_xxhdpi";


    private static final String DRAWABLE = "drawable";


    private static final String[] PRE_INSTALL_DRAWABLE_PATHS = new String[]{
            DRAWABLE_HDPI, DRAWABLE_XHDPI, DRAWABLE_XXHDPI
    };


    /**
     * Joins folder and id with a slash, e.g. id icon.png at densityDpi 320 gives
     * drawable-xhdpi/icon.png; the id is used as is, so it must be the file name inside that
     * folder.
     */
    private static String getAppropriatePathOfDrawable(Context context, String id) {

        if (TextUtils.isEmpty(id)) {
            Log.e(TAG, "id is NOT correct!");
            return null;
        }

        String dpi = getCurrentDpiFolder(context);
        Log.d(TAG, "find Appropriate path...");
        return dpi + "/" + id;
    }

    private static String getCurrentDpiFolder(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;

        // Three bands: up to 240 gives drawable-hdpi, so 160 lands there too; 241 to 320 gives
        // drawable-xhdpi; above 320, such as 480, gives drawable-xxhdpi.
        if (dpi <= 240)
            return DRAWABLE + "-hdpi";
        else if (dpi > 240 && dpi <= 320)
            return DRAWABLE + "-xhdpi";
        else
            return DRAWABLE + "-xxhdpi";
    }

    /**
     * Opens the asset only to test for it and closes the stream in finally; a null context or
     * empty name returns false without touching assets.
     */
    private static boolean isFileExisted(Context context, String file) {
        if (context == null || TextUtils.isEmpty(file))
            return false;

        AssetManager am = context.getAssets();
        InputStream is = null;
        boolean isExist = true;
        try {
            is = am.open(file);
            Log.d(TAG, "file [" + file + "] existed");
        } catch (IOException e) {
            Log.d(TAG, "file [" + file + "] NOT existed");
            isExist = false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return isExist;
    }


    public static Bitmap getDrawable(Context context, String id) {
        String path = getAppropriatePathOfDrawable(context, id);

        Bitmap drawable = getDrawableFromAssert(context, path);

        return drawable;
    }


    /**
     * Load local pre-install resources.
     */
    private static Bitmap getDrawableFromAssert(Context context, String path) {
        // A null path comes from an empty id, so nothing is opened. An IOException from open is
        // printed and null returned, and decodeStream also returns null for data it cannot decode.
        if (path == null)
            return null;
        AssetManager am;
        Bitmap oBmp = null;
        try {
            am = context.getResources().getAssets();
            InputStream is = am.open(path);
            oBmp = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return oBmp;
    }
}
