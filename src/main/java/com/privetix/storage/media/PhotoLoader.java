/*
 * Holds one image file path and decodes its bitmap lazily on the first getBitmap or isError call.
 * The bitmap and whether decoding gave null are cached. setBitmap supplies a bitmap directly, and
 * release recycles it so the next call decodes again. Each reader and writer of the state is
 * synchronized on the instance.
 */
package com.privetix.storage.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A picture file and its bitmap, decoded when first asked for.
 */
public class PhotoLoader {

    private final String path;
    private Bitmap bitmap;
    /**
     * Set once a decode was tried or a bitmap was set, so a failed decode is not retried until
     * release clears the flag.
     */
    private boolean loaded;
    private boolean error;

    private PhotoLoader(String path) {
        this.path = path;
    }

    public static PhotoLoader fromPath(String path) {
        return new PhotoLoader(path);
    }

    public static PhotoLoader create(String path) {
        return new PhotoLoader(path);
    }

    public String getFilePath() {
        return path;
    }

    public String getPath() {
        return path;
    }

    /**
     * @return null when the file cannot be decoded (isError then tells so)
     */
    public synchronized Bitmap getBitmap() {
        if (!loaded) {
            loaded = true;
            bitmap = BitmapFactory.decodeFile(path);
            error = bitmap == null;
        }
        return bitmap;
    }

    public synchronized void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.loaded = true;
        this.error = bitmap == null;
    }

    public synchronized boolean isError() {
        // Forces the decode first, so error describes the file rather than the initial false.
        getBitmap();
        return error;
    }

    public synchronized void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        loaded = false;
    }
}
