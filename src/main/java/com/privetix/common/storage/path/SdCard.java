package com.privetix.common.storage.path;

import android.os.Environment;

/**
 * The external storage (SD card) that the app's folders live on.
 */
public class SdCard {

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean exist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
