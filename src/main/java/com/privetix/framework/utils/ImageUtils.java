package com.privetix.framework.utils;

import android.media.ExifInterface;

import java.io.IOException;

public class ImageUtils {

    /**
     * The rotation that the picture's EXIF orientation asks for: 0, 90, 180 or 270. 0 when the
     * file has no such tag or cannot be read.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * A power of two next to value: the smallest one not below it when up is true, else the
     * largest one not above it. 1 for values below 2.
     */
    public static int getClose2N(int value, boolean up) {
        if (value < 2) {
            return 1;
        }
        int lower = Integer.highestOneBit(value);
        if (lower == value || !up) {
            return lower;
        }
        return lower << 1;
    }
}
