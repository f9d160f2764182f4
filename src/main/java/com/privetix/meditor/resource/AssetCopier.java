/*
 * Copies one asset from an AssetManager to a file path. It opens the asset first, then keeps or
 * replaces an existing target according to the overlap flag. Data is streamed in 4 KB chunks and
 * errors are logged, not thrown. The finally block closes both streams and deletes the target
 * whenever the copy did not finish, so a failed copy leaves no partial file.
 */
package com.privetix.meditor.resource;

import android.content.res.AssetManager;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AssetCopier {
    private static final String TAG = AssetCopier.class.getName();

    private AssetManager assetManager;

    public AssetCopier(AssetManager am) {
        assetManager = am;
    }

    /**
     * If overlap is true, an existing file is replaced; if false, it is left as it is and the
     * method returns. Failures never reach the caller.
     */
    public void copyAssertFile(String assertPath, String path, boolean overlap) {
        InputStream is;
        try {
            is = assetManager.open(assertPath);
        } catch (IOException e) {
            e.printStackTrace();
            // A missing asset returns before the target file is touched.
            return;
        }
        File f = new File(path);
        if (f.exists()) {
            if (overlap) {
                // Deleting first lets createNewFile below make a fresh, empty file.
                f.delete();
            } else {
                // not overlap, do not need to copy
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
        }

        Log.d(TAG, "copy " + assertPath + " to " + path);
        FileOutputStream fos = null;
        boolean copied = false;
        try {
            f.createNewFile();
            // The new file is set executable and readable for all users, not just the owner.
            f.setExecutable(true, false);
            f.setReadable(true, false);
            fos = new FileOutputStream(f);
            byte[] buffer = new byte[4096];
            int readed;
            // Loops until read returns -1 at the end of the stream.
            while ((readed = is.read(buffer)) > 0) {
                fos.write(buffer, 0, readed);
            }
            is.close();
            fos.close();
            // Set only after both closes succeed; the finally block checks it to decide whether to
            // delete the file.
            copied = true;
        } catch (FileNotFoundException e) {
            Log.d(TAG, "FileNotFoundException : copy " + assertPath + " to " + path);
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            Log.d(TAG, "IOException : copy " + assertPath + " to " + path);
        } catch (Exception e) {
            Log.d(TAG, "IOException : copy " + assertPath + " to " + path);
            e.printStackTrace();
        } finally {
            try {
                // Closeable.close has no effect on an already closed stream, so closing again
                // after a successful copy does no harm.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (!copied) {
                f.delete();
            }
        }
    }
}
