/*
 * Saves JPEG captures under a MyCameraApp folder in the public Pictures directory and records them
 * in the MediaStore image table. getAvailableSpace reports free bytes or a negative status code.
 * generateFilepath turns a base name into a full .jpg path. addImage writes the bytes first and
 * then inserts a full row. updateImage rewrites the file through a temp file and then updates the
 * row's columns. newImage inserts a minimal row and deleteImage removes one. Failures are logged
 * and reported as null or false instead of being thrown.
 */
package com.privetix.jallevo.camera;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.location.Location;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore.Images;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Class manages storage
 */
public class ImageStorage {

    private static final String TAG = "CameraStorage";

    /**
     * Despite the name, this holds the public Pictures directory path, so DIRECTORY and the
     * 100ANDRO folder are created there.
     */
    public static final String DCIM =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
    public final static String DIRECTORY = DCIM + "/MyCameraApp";
    /**
     * Decimal string of the hash of the lowercased directory path; it can carry a leading minus
     * sign.
     */
    public final static String BUCKET_ID = String.valueOf(DIRECTORY.toLowerCase().hashCode());

    public static final long LOW_STORAGE_THRESHOLD = 50000000;

    /**
     * Negative values can never be real byte counts, so a caller can tell any status code apart by
     * testing for less than zero.
     */
    public static final long UNAVAILABLE = -1L;
    public static final long PREPARING = -2L;
    public static final long UNKNOWN_SIZE = -3L;

    public static long getAvailableSpace() {
        String state = Environment.getExternalStorageState();
        Log.d(TAG, "External storage state=" + state);
        // A card still being checked is reported as PREPARING rather than falling through to
        // UNAVAILABLE.
        if (Environment.MEDIA_CHECKING.equals(state)) {
            return PREPARING;
        }
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return UNAVAILABLE;
        }
        File dir = new File(DIRECTORY);
        // The result of mkdirs is not used; the isDirectory and canWrite test decides.
        dir.mkdirs();
        if (!dir.isDirectory() || !dir.canWrite()) {
            return UNAVAILABLE;
        }
        try {
            StatFs stat = new StatFs(DIRECTORY);
            // The cast makes the product long: 1,000,000 blocks times 4096 bytes is 4,096,000,000,
            // beyond the int maximum.
            return stat.getAvailableBlocks() * (long) stat.getBlockSize();
        } catch (Exception e) {
            Log.i(TAG, "Fail to access external storage", e);
        }
        return UNKNOWN_SIZE;
    }
    /**
     * Creates the "100ANDRO" folder under DCIM unless it already exists,
     * so that OS X detects the device as a digital camera.
     */
    public static void ensureOSXCompatible() {
        File dir = new File(DCIM, "100ANDRO");
        if (!(dir.exists() || dir.mkdirs())) {
            Log.e(TAG, "Failed to create " + dir.getPath());
        }
    }

    public static String generateFilepath(String dir) {
        // The argument is a base name, not a folder: "IMG_1" becomes DIRECTORY + "/IMG_1.jpg".
        return DIRECTORY + '/' + dir + ".jpg";
    }

    public static Uri newImage(ContentResolver resolver, String title,
                               long date, int width, int height) {
        // Only the date taken and the path (passed as title) are stored in this row.
        ContentValues values = new ContentValues(4);
        values.put(Images.Media.DATE_TAKEN, date);
        values.put(Images.ImageColumns.DATA, title);
        Uri uri = null;
        try {
            // Any failure is logged and yields a null Uri.
            uri = resolver.insert(Images.Media.EXTERNAL_CONTENT_URI, values);//在系统中添加一个图片。返回数据的Uri

        } catch (Throwable th) {
            Log.e(TAG, "Failed to new image" + th);
        }
        return uri;
    }

    public static Uri addImage(ContentResolver resolver, String filePath, long date, Location location,
                               int orientation, byte[] jpeg, int width, int height) {
        // We should store image data earlier than insert it to ContentProvider, otherwise we may not be able to generate
        // thumbnail in time.
        String title = CameraUtil.getFileName(filePath);
        // The title comes from getFileName, e.g. "/x/IMG_1.jpg" gives "IMG_1", so DISPLAY_NAME
        // becomes "IMG_1.jpg".
        Uri uri = null;
        FileOutputStream out = null;

        try {
            out = new FileOutputStream(filePath);
            out.write(jpeg);//将jpeg写入到指定的文件filePath
        } catch (Exception e) {
            Log.e(TAG, "Failed to write image", e);
            // If the write fails, no MediaStore row is inserted.
            return null;
        } finally {
            try {
                out.close();
            } catch (Exception e) {
            }
        }

        //将拍摄的图片添加到系统中，同时设置图片各个属性
        ContentValues values = new ContentValues(9);
        values.put(Images.ImageColumns.TITLE, title);
        values.put(Images.ImageColumns.DISPLAY_NAME, title + ".jpg");
        values.put(Images.ImageColumns.DATE_TAKEN, date);
        values.put(Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(Images.ImageColumns.ORIENTATION, orientation);
        values.put(Images.ImageColumns.DATA, filePath);
        values.put(Images.ImageColumns.SIZE, jpeg.length);
        // Without a location the latitude and longitude columns are simply left out.
        if (location != null) {
            values.put(Images.ImageColumns.LATITUDE, location.getLatitude());
            values.put(Images.ImageColumns.LONGITUDE, location.getLongitude());
        }

        try {
        	// 将图片信息保存到数据库
            uri = resolver.insert(Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable th) {
            Log.e(TAG, "Failed to write MediaStore" + th);
        }

        return uri;
    }

    public static boolean updateImage(ContentResolver resolver, Uri imageUri,
                                      String filePath, Location location, int orientation,
                                      byte[] jpeg, int width, int height) {
        String title = CameraUtil.getFileName(filePath);

        // 先写入临时文件，再重命名为目标文件
        FileOutputStream out = null;
        // The bytes go to "<filePath>.tmp" first, and only a completed write is renamed over the
        // target path.
        String tempFilepath = filePath + ".tmp";
        try {
            out = new FileOutputStream(tempFilepath);
            out.write(jpeg);
            out.close();
            File currentFile = new File(tempFilepath);
            File newFile = new File(filePath);
            currentFile.renameTo(newFile);
        } catch (Exception e) {
            Log.e(TAG, "Failed to write image", e);
            return false;
        } finally {
            try {
                out.close();
            } catch (Exception e) {
            }
        }

        //这段代码主要用来更新指定图片的属性，如名称等。
        ContentValues values = new ContentValues(9);
        // Unlike addImage, DATE_TAKEN and DATA are not included, so the row keeps its original
        // date and path.
        values.put(Images.ImageColumns.TITLE, title);
        values.put(Images.ImageColumns.DISPLAY_NAME, title + ".jpg");
        values.put(Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(Images.ImageColumns.ORIENTATION, orientation);
        values.put(Images.ImageColumns.SIZE, jpeg.length);

        if (location != null) {
            values.put(Images.ImageColumns.LATITUDE, location.getLatitude());
            values.put(Images.ImageColumns.LONGITUDE, location.getLongitude());
        }

        try {
            // With a null selection, only the row the URI names is updated; a throw gives false.
            resolver.update(imageUri, values, null, null);
        } catch (Throwable th) {
            Log.e(TAG, "Failed to update image" + th);
            return false;
        }
        return true;
    }

    public static void deleteImage(ContentResolver resolver, Uri uri) {
        try {
            resolver.delete(uri, null, null);
        } catch (Throwable th) {
            // Failures are logged and swallowed, so the caller gets no sign that the delete
            // failed.
            Log.e(TAG, "Failed to delete image: " + uri);
        }
    }
}
