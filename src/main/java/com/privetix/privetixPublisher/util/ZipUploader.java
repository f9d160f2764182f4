/*
 * Zips the given files on a new thread and reports progress as a percentage of bytes copied.
 * Unless the run was cancelled, it then reports a success flag. cancel sets a volatile flag that
 * the copy loop checks before each read. A cancelled run deletes the partial zip and calls no
 * listener method. The listener is called on the worker thread, not on the caller's thread.
 */
package com.privetix.privetixPublisher.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs a work for its upload: the files go into one zip, on a thread of their own. The listener
 * hears the progress (0 to 100, by bytes read) and the end; a cancelled packing ends unheard and
 * its zip is removed.
 */
public class ZipUploader {

    public interface ZipListener {
        void onProgress(int percent);

        void onFinished(boolean success);
    }

    private ZipListener listener;
    private volatile boolean cancelled = false;

    public void setListener(ZipListener listener) {
        this.listener = listener;
    }

    public void zip(final File[] files, final String zipPath) {
        // Reset so that a zip started after a cancel does not stop at once.
        cancelled = false;
        new Thread("ZipUploader") {
            @Override
            public void run() {
                boolean success = pack(files, new File(zipPath));
                if (cancelled) {
                    new File(zipPath).delete();
                } else if (listener != null) {
                    listener.onFinished(success);
                }
            }
        }.start();
    }

    private boolean pack(File[] files, File zip) {
        // Sum of all file sizes, used as the progress denominator. For files of 3000 and 1000
        // bytes the total is 4000, so after 2000 bytes read the progress is 50.
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        long done = 0;
        byte[] buffer = new byte[8192];
        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
            try {
                for (File file : files) {
                    out.putNextEntry(new ZipEntry(file.getName()));
                    InputStream in = new FileInputStream(file);
                    try {
                        int n;
                        while (!cancelled && (n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The total > 0 check avoids dividing by zero when every file is
                            // empty. In that case no progress is reported.
                            if (listener != null && total > 0) {
                                // done is a long, so done * 100 does not overflow for large files.
                                listener.onProgress((int) (done * 100 / total));
                            }
                        }
                    } finally {
                        in.close();
                    }
                    out.closeEntry();
                    // The entry is closed even after a cancel in the middle of a file, and then
                    // packing stops with false.
                    if (cancelled) {
                        return false;
                    }
                }
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            // Any I/O failure, including an input file that cannot be opened, reports failure.
            return false;
        }
    }

    public void cancel() {
        cancelled = true;
    }
}
