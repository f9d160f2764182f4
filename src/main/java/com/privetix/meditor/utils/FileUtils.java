/*
 * Reads text and JSON from files and raw resources, writes bytes and bitmaps, copies and deletes
 * files, and saves a video's first frame as a thumbnail. All text reading goes through
 * loadStringFromStream, which joins lines with newline characters. Writes and copies create
 * missing parent folders, and copies stream through one shared 8 KB loop. Most failures are logged
 * or printed and reported as an empty string, null or false rather than thrown.
 */
package com.privetix.meditor.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
    private static final String TAG = FileUtils.class.getName();

    /**
     * A missing, unreadable or empty file gives the empty string and therefore null here. Text
     * that is not a JSON object also returns null, after its stack trace is printed.
     */
    public static JSONObject loadJSONObjectFromFile(String name) {
        String specString = loadStringFromFile(name);
        if (specString.equals("")) {
            Log.w(TAG, "loadStringFromFile error: " + name);
            return null;
        }

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(specString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObj;
    }

    /**
     * Returns the empty string when the path does not exist or cannot be opened.
     */
    public static String loadStringFromFile(String fileName) {
        File file = new File(fileName);
        if (!file.exists()) {
            Log.w(TAG, fileName + " not exists");
            return "";
        }
        try {
            return loadStringFromStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Every line, the last one included, is followed by a newline, so a stream holding a, newline,
     * b with no final newline reads back as a, newline, b, newline. On a read error the text read
     * so far is returned. The try-with-resources statement closes the reader and the underlying
     * stream.
     */
    public static String loadStringFromStream(InputStream inputStream) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
                builder.append("\n");
            }
            reader.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return builder.toString();
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Deletes the file, or the folder with everything in it.
     *
     * @return true when nothing is left at that place
     */
    public static boolean delete(File file) {
        // A path that does not exist counts as already deleted. listFiles gives null for a plain
        // file, so only folders recurse. The children's results are ignored, and a folder that
        // still holds a child makes the final delete return false.
        if (file == null || !file.exists()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static void deleteDir(File dir) {
        delete(dir);
    }

    public static void deleteFile(File file) {
        delete(file);
    }

    /**
     * Writes the bytes to the file, making its folder when missing.
     */
    public static boolean saveFile(byte[] data, File file) {
        // The result of mkdirs is not checked. A folder that could not be made shows up as the
        // IOException from FileOutputStream and gives false.
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "saveFile error: " + file, e);
            return false;
        }
    }

    public static boolean copyFile(File from, File to) {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // try-with-resources closes both streams even when copying fails, the output first. A
        // partly written target is left in place.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            Log.w(TAG, "copyFile error: " + from + " -> " + to, e);
            return false;
        }
    }

    /**
     * Copies unless the target exists and overwrite is false.
     */
    public static boolean copyFile(String from, String to, boolean overwrite) {
        File target = new File(to);
        // Returns true without copying when the target already exists and overwrite is false.
        if (target.exists() && !overwrite) {
            return true;
        }
        return copyFile(new File(from), target);
    }

    /**
     * Copies a raw resource to the path unless the file exists and overwrite is false, then gives
     * it the permissions of mode read as decimal digits like chmod's octal (755: the owner may
     * read, write and run it, everybody may read and run it).
     */
    public static boolean copyRawFile(Context context, int resId, String outPath, boolean overwrite, int mode) {
        File target = new File(outPath);
        if (!target.exists() || overwrite) {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            try (InputStream in = context.getResources().openRawResource(resId);
                 OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            } catch (IOException e) {
                Log.w(TAG, "copyRawFile error: " + outPath, e);
                return false;
            }
        }
        // Only the hundreds digit (owner) and the units digit (others) are used; the middle digit
        // is ignored. For 755 the owner digit is 7 and the others digit is 5. Permissions are
        // applied even when an existing file was kept, and the boolean results of the set calls
        // are not checked.
        int owner = mode / 100 % 10;
        int others = mode % 10;
        // Each flag is first set or cleared for everybody from the others digit, then set for the
        // owner. The owner call is owner-only only when others lack the flag, so it cannot clear
        // what the first call granted. For 700, read is first cleared for all users and then
        // granted to the owner alone.
        target.setReadable((others & 4) != 0, false);
        target.setReadable((owner & 4) != 0, (others & 4) == 0);
        // Write comes from the owner digit alone and is applied to the owner only; the others
        // digit never grants write.
        target.setWritable((owner & 2) != 0, true);
        target.setExecutable((others & 1) != 0, false);
        target.setExecutable((owner & 1) != 0, (others & 1) == 0);
        return true;
    }

    /**
     * Uses the same line-joining rules as loadStringFromStream. For an unknown id, openRawResource
     * throws Resources.NotFoundException, which is not caught here.
     */
    public static String readTextFileFromResource(Context context, int resId) {
        return loadStringFromStream(context.getResources().openRawResource(resId));
    }

    /**
     * @return null when the resource is not a JSON object
     */
    public static JSONObject readRawJsonTextFile(Context context, int resId) {
        try {
            // An empty resource also fails to parse and gives null.
            return new JSONObject(readTextFileFromResource(context, resId));
        } catch (JSONException e) {
            Log.w(TAG, "readRawJsonTextFile error: " + resId, e);
            return null;
        }
    }

    /**
     * @return null when the resource is not a JSON array
     */
    public static JSONArray readRawJsonTextArrayFile(Context context, int resId) {
        try {
            return new JSONArray(readTextFileFromResource(context, resId));
        } catch (JSONException e) {
            Log.w(TAG, "readRawJsonTextArrayFile error: " + resId, e);
            return null;
        }
    }

    /**
     * Quality is fixed at 90, and lossless formats such as PNG ignore it. The result of compress
     * is returned as is, so false can come from the encoder without any exception.
     */
    public static boolean saveBitmap2File(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Log.w(TAG, "saveBitmap2File error: " + file, e);
            return false;
        }
    }

    /**
     * Saves the video's first frame as a JPEG thumbnail.
     */
    public static boolean saveThumbByVideoFile(String videoPath, String thumbPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // The time argument is in microseconds. A null frame means nothing could be decoded at
            // that time and gives false without writing a file.
            Bitmap frame = retriever.getFrameAtTime(0);
            return frame != null && saveBitmap2File(frame, new File(thumbPath), Bitmap.CompressFormat.JPEG);
        } catch (RuntimeException e) {
            Log.w(TAG, "saveThumbByVideoFile error: " + videoPath, e);
            return false;
        } finally {
            try {
                // Runs on every path, so the retriever is released whether or not saving
                // succeeded. Any failure while releasing is ignored.
                retriever.release();
            } catch (IOException | RuntimeException e) {
                // nothing more to free
            }
        }
    }

    /**
     * Reads into an 8192-byte buffer until read returns -1, and writes only the n bytes filled by
     * each read. Neither stream is closed here; the caller owns both.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
