package com.privetix.jallevo.media;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The converter as the publisher uses it: AVConvert's jobs, and two thumbnails it does not make
 * itself, the whole frame and a frame cut at a given place.
 */
public class MediaProcessor extends AVConvert {

    /**
     * The frame at the second given, square on its shorter side; videoSize gets the video's size.
     *
     * @return false when the video cannot be read
     */
    public boolean createFullThumbnail(String sourceFile, int time, String outFile, int[] videoSize) {
        try {
            return getThumbnail(sourceFile, time, outFile, videoSize);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The frame at the second given, cut from (x, y) at the shape of the thumbnail (as large as
     * the frame allows) and scaled to width x height, as a JPEG.
     *
     * @return false when no frame can be had or written
     */
    public boolean createCroppedThumbnail(String sourceFile, int time, int x, int y, String outFile,
                                          int width, int height) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        Bitmap frame;
        try {
            retriever.setDataSource(sourceFile);
            frame = retriever.getFrameAtTime(time * 1000000L);
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (IOException | RuntimeException ignored) {
            }
        }
        if (frame == null || width <= 0 || height <= 0) {
            return false;
        }
        int left = Math.max(0, Math.min(x, frame.getWidth() - 1));
        int top = Math.max(0, Math.min(y, frame.getHeight() - 1));
        int cropWidth = frame.getWidth() - left;
        int cropHeight = frame.getHeight() - top;
        if ((long) cropWidth * height > (long) cropHeight * width) {
            cropWidth = (int) ((long) cropHeight * width / height);
        } else {
            cropHeight = (int) ((long) cropWidth * height / width);
        }
        if (cropWidth <= 0 || cropHeight <= 0) {
            return false;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(Bitmap.createBitmap(frame, left, top, cropWidth, cropHeight),
                width, height, true);
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            return thumb.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }
}
