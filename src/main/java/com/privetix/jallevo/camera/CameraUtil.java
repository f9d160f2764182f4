package com.privetix.jallevo.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.view.OrientationEventListener;
import android.view.Surface;

import java.io.IOException;

/**
 * Various utilities for camera.
 */
public class CameraUtil {

    private static final String TAG = "CameraUtil";
    /** 定向滞后因子 */
    public static final int ORIENTATION_HYSTERESIS = 5;

    /**
     * 解码图片，并按Exif方向旋转
     * @param filePath
     * @param opts
     * @return Bitmap对象
     */
    public static Bitmap decodeFile(String filePath, BitmapFactory.Options opts) {
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, opts);
        // Unreadable Exif counts as 0, so the bitmap is returned as decoded.
        int orientation = getExifOrientation(filePath, 0);

        // rotate the bitmap if we know the orientation of the image
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }

    // 返回当前屏幕的旋转角度
    public static int getDisplayRotation(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        switch (rotation) {
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }

        // Any other rotation value falls back to 0.
        return 0;
    }


    /**
     * Parse Exif orientation from a defined filepath
     * 
     * @param  filepath 给定文件路径
     * @param  defaultOrientation 无法读取Exif或方向值未知时的返回值
     * @return the orientation in degrees, such as 0, 90, 180, 270
     */
    public static int getExifOrientation(String filepath, int defaultOrientation) {
        ExifInterface exif;

        try {
            exif = new ExifInterface(filepath);

        } catch (IOException e) {

            return defaultOrientation;
        }

        // Compared as strings because getAttribute returns the raw tag text. A missing tag counts
        // as 0, and unrecognised values keep defaultOrientation.
        String orientStr = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
        int orientation = defaultOrientation;

        if (orientStr == null || orientStr.equals("" + ExifInterface.ORIENTATION_NORMAL)) {
            orientation = 0;

        } else if (orientStr.equals("" + ExifInterface.ORIENTATION_ROTATE_90)) {
            orientation = 90;

        } else if (orientStr.equals("" + ExifInterface.ORIENTATION_ROTATE_180)) {
            orientation = 180;

        } else if (orientStr.equals("" + ExifInterface.ORIENTATION_ROTATE_270)) {
            orientation = 270;

        }

        return orientation;
    }
    /**
     * Get the file name from a defined filepath
     *
     * @param imageFullName
     * @return 给定文件全名剥离出文件名字符串
     */
    public static String getFileName(String imageFullName) {
        // "/a/b/photo.jpg" gives "photo". With no dot the name runs to the end. A dot only in a
        // folder, as in "/x.y/z", gives "".
        int startIndex = imageFullName.lastIndexOf("/") + 1;
        int endIndex = imageFullName.lastIndexOf(".");
        if (endIndex == -1) {
            endIndex = imageFullName.length();
        }

        String result = "";
        if (startIndex < endIndex) {
            result = imageFullName.substring(startIndex, endIndex);
        }

        return result;
    }

    /** Gets the rotation of the output image, given the sensor orientation
     * and the rotation of the device.
     *
     * @param cameraId Id of the camera
     * @param orientation Orientation of the device
     * @return rotation in degrees that the JPEG picture needs to be rotated by
     */
    public static int getJpegRotation(int cameraId, int orientation) {
        int rotation = 0;

        // The camera rotation offset is relative to the device orientation
        // That is, if the device's natural position is 0 degrees,
        // and the camera orientation is 90, then the
        // camera rotation is 90 if we are rotated 0 degrees,
        // and 180 if we are rotated 180 degrees.
        if (orientation != OrientationEventListener.ORIENTATION_UNKNOWN) {
        	
        	// 相机硬件信息 
            Camera.CameraInfo info = CameraManager.instance().getCameraInfo()[cameraId];
      
            // cameraId must be a valid index into the camera info array.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            	
                // Device rotation is subtracted for the front camera: sensor 270, device 90 gives
                // (270 - 90 + 360) % 360 = 180.
                rotation = (info.orientation - orientation + 360) % 360;
                
            } else {  // back-facing
            	
                // Back camera: sensor 90, device 90 gives (90 + 90) % 360 = 180.
                rotation = (info.orientation + orientation) % 360;
            }
        }
        // ORIENTATION_UNKNOWN yields 0.
        return rotation;
    }

    // Roundup the current orientation to
    // be a multiple of 90
    public static int roundOrientation(int orientation, int orientationHistory) {

        boolean changeOrientation = false;
        
        if (orientationHistory == OrientationEventListener.ORIENTATION_UNKNOWN) {

            changeOrientation = true;

        } else {

            // Shortest distance across the wrap: 350 against 0 gives min(350, 10) = 10.
            int dist = Math.abs(orientation - orientationHistory);
            dist = Math.min( dist, 360 - dist );
            // 50 is 45 plus ORIENTATION_HYSTERESIS, so the result moves only 5 degrees past the
            // midpoint. From 0, a reading of 48 stays 0 and a reading of 50 becomes 90.
            changeOrientation = ( dist >= 50 );
        }

        if (changeOrientation) {
        	
            // Rounds to the nearest multiple of 90 and wraps: 330 gives 375 / 90 * 90 = 360, then
            // 0.
            return ((orientation + 45) / 90 * 90) % 360;
        }
        return orientationHistory;
    }
}
