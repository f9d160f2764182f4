package standin.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import standin.media.Mp4Header;

/**
 * Stand-in for the screen-capture device: Android's MediaProjection with the virtual display and
 * the encoder it feeds. This machine has no screen to capture. A grant is any RESULT_OK answer of
 * the permission screen; a frame is a plain image of the display's size; a recording keeps its
 * running time (pauses left out) and writes an MP4 file that holds only its header: the length,
 * the picture size and its tracks, no pictures.
 */
public class ScreenProjection {

    private final int screenWidth;
    private final int screenHeight;

    private ScreenProjection(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = Math.max(1, metrics.widthPixels);
        screenHeight = Math.max(1, metrics.heightPixels);
    }

    /**
     * @return null when the permission screen did not grant capture
     */
    public static ScreenProjection open(Context context, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        return new ScreenProjection(context);
    }

    public Bitmap captureFrame() {
        Bitmap frame = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.DKGRAY);
        return frame;
    }

    /**
     * The bit rates (bits per second) and the frame rate set the encoder; the header that the
     * file holds carries none of them.
     */
    public Recording startRecording(File output, int width, int height, int videoBitRate, int frameRate,
                                    int audioBitRate, boolean withAudio) {
        return new Recording(output, width, height, withAudio);
    }

    public void release() {
    }

    public static class Recording {
        private final File output;
        private final int width;
        private final int height;
        private final boolean withAudio;
        private long runningMillis = 0;
        private long resumedAt;
        private boolean paused = false;
        private int watermarkRotation = 0;

        private Recording(File output, int width, int height, boolean withAudio) {
            this.output = output;
            this.width = width;
            this.height = height;
            this.withAudio = withAudio;
            this.resumedAt = System.currentTimeMillis();
        }

        public synchronized void pause() {
            if (!paused) {
                runningMillis += System.currentTimeMillis() - resumedAt;
                paused = true;
            }
        }

        public synchronized void resume() {
            if (paused) {
                resumedAt = System.currentTimeMillis();
                paused = false;
            }
        }

        public synchronized void setWatermarkRotation(int degree) {
            watermarkRotation = degree;
        }

        /**
         * Ends the recording and writes the file.
         */
        public synchronized void stop() throws IOException {
            pause();
            FileOutputStream out = new FileOutputStream(output);
            try {
                out.write(Mp4Header.bytes(runningMillis, true, width, height, withAudio));
            } finally {
                out.close();
            }
        }
    }
}
