package com.privetix.paidashicore.helper.thumb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaMetadataRetriever;

import com.privetix.paidashicore.media.orientation.OrientationConverter;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes a video's thumbnail: its first frame turned upright for the orientation it was recorded in
 * (gravity), cut to the thumbnail's shape from the middle and saved as a JPEG.
 */
public class ThumbCreator {

    /**
     * @return thumbPath, or null when no frame could be read or the file not written
     */
    public static String createThumb(String thumbPath, String videoPath, int gravity, int videoWidth, int videoHeight,
                                     int thumbWidth, int thumbHeight) {
        Bitmap frame;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            frame = retriever.getFrameAtTime(0);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (frame == null || thumbWidth <= 0 || thumbHeight <= 0) {
            return null;
        }
        int rotation = OrientationConverter.getRotationByOrientationLocal(gravity);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap upright = Bitmap.createBitmap(frame, 0, 0, frame.getWidth(), frame.getHeight(), matrix, true);

        // The largest centred piece of the thumbnail's shape, scaled into the thumbnail.
        float scale = Math.max((float) thumbWidth / upright.getWidth(), (float) thumbHeight / upright.getHeight());
        Bitmap thumb = Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(thumb);
        Matrix fit = new Matrix();
        fit.postScale(scale, scale);
        fit.postTranslate((thumbWidth - upright.getWidth() * scale) / 2f, (thumbHeight - upright.getHeight() * scale) / 2f);
        canvas.drawBitmap(upright, fit, new Paint(Paint.FILTER_BITMAP_FLAG));
        try {
            FileOutputStream out = new FileOutputStream(thumbPath);
            try {
                thumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            return null;
        }
        return thumbPath;
    }
}
