/*
 * Unpacks a zip archive into a folder entry by entry, streaming each file's bytes through one
 * shared 8 KB buffer; unZipFolder only turns the path into a File for unZip. An entry whose path
 * falls outside the folder stops the unpacking with an IOException, and files written before it
 * stay.
 */
package com.privetix.base.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {

    /**
     * Unpacks the zip file into the folder (made when missing), keeping the entries' folders.
     */
    public static void unZipFolder(String zipPath, String outPath) throws IOException {
        unZip(new File(zipPath), outPath);
    }

    public static void unZip(File zipFile, String outPath) throws IOException {
        File outDir = new File(outPath);
        if (!outDir.exists() && !outDir.mkdirs()) {
            throw new IOException("cannot make " + outDir);
        }
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // Both paths are made canonical so that ".." is resolved: for folder /data/out,
                // entry "../x" becomes /data/x and is refused, and the added separator keeps a
                // sibling such as /data/outside from passing the prefix test.
                String base = outDir.getCanonicalPath();
                String dest = target.getCanonicalPath();
                if (!dest.equals(base) && !dest.startsWith(base + File.separator)) {
                    throw new IOException("entry outside target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    // ZipInputStream's read returns -1 at the end of the current entry, so copy
                    // writes only this entry, and the stream stays open for the next one.
                    copy(in, out, buffer);
                }
            }
        }
    }

    private static void copy(InputStream in, OutputStream out, byte[] buffer) throws IOException {
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
