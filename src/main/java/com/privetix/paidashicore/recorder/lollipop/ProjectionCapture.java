/*
 * Saves screenshots: capture() hands the work to AsyncRunner's background thread, which grabs one
 * frame from the projection opened at construction, writes it as a PNG named by the current time
 * in the photo folder, recycles the bitmap and reports through the listener. A successful capture
 * calls onStart and then onSuccess with the file's absolute path; an IOException calls onStart
 * then onFail. setListener must come before capture(), since the background code calls the
 * listener without a null check. release() ends the projection.
 */
package com.privetix.paidashicore.recorder.lollipop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.privetix.common.helper.AsyncRunner;
import com.privetix.common.storage.path.AppDirectory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.device.ScreenProjection;

/**
 * Takes screenshots through the capture grant (resultCode, data): each capture() saves one frame
 * as a PNG in the photo folder, away from the caller's thread, and tells the listener.
 */
public class ProjectionCapture {

    private final ScreenProjection projection;
    private CaptureListener listener;

    public ProjectionCapture(Context context, int resultCode, Intent resultData) {
        projection = ScreenProjection.open(context, resultCode, resultData);
    }

    public void setListener(CaptureListener listener) {
        this.listener = listener;
    }

    public void capture() {
        AsyncRunner.runOnAsyncThread(new Runnable() {
            @Override
            public void run() {
                // Without a projection only onFail is called; onStart is never reached.
                if (projection == null) {
                    listener.onFail("screen capture not granted");
                    return;
                }
                listener.onStart();
                File file = new File(AppDirectory.getPhotoPath(), System.currentTimeMillis() + ".png");
                Bitmap frame = projection.captureFrame();
                try {
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        frame.compress(Bitmap.CompressFormat.PNG, 100, out);
                    } finally {
                        // The inner finally closes the stream even when compress throws; an
                        // IOException from opening, writing or closing ends in onFail.
                        out.close();
                    }
                } catch (IOException e) {
                    listener.onFail(e.getMessage());
                    return;
                } finally {
                    // The bitmap is recycled on every path, including the failure return, and only
                    // after the stream is closed.
                    frame.recycle();
                }
                // Reached only when opening, writing and closing raised no IOException; the
                // listener gets the path, not the freed bitmap.
                listener.onSuccess(file.getAbsolutePath());
            }
        });
    }

    /**
     * Ends the capture session opened from the grant; no capture follows.
     */
    public void release() {
        if (projection != null) {
            projection.release();
        }
    }

    public interface CaptureListener {
        void onFail(String msg);

        void onStart();

        void onSuccess(String path);
    }
}
