package standin.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    public Recording startRecording(File output, int width, int height, boolean withAudio) {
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
            this.resumedAt = SystemClock.elapsedRealtime();
        }

        public synchronized void pause() {
            if (!paused) {
                runningMillis += SystemClock.elapsedRealtime() - resumedAt;
                paused = true;
            }
        }

        public synchronized void resume() {
            if (paused) {
                resumedAt = SystemClock.elapsedRealtime();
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
                out.write(mp4(runningMillis));
            } finally {
                out.close();
            }
        }

        private byte[] mp4(long durationMillis) throws IOException {
            ByteArrayOutputStream moov = new ByteArrayOutputStream();
            moov.write(box("mvhd", mvhd(durationMillis)));
            moov.write(box("trak", track(1, durationMillis, width, height, "vide")));
            if (withAudio) {
                moov.write(box("trak", track(2, durationMillis, 0, 0, "soun")));
            }
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            file.write(box("ftyp", "isom\0\0\2\0isomiso2mp41".getBytes("ISO-8859-1")));
            file.write(box("moov", moov.toByteArray()));
            return file.toByteArray();
        }

        private static byte[] mvhd(long durationMillis) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(bytes);
            d.writeInt(0);                  // version, flags
            d.writeInt(0);                  // creation time
            d.writeInt(0);                  // modification time
            d.writeInt(1000);               // time scale: ms
            d.writeInt((int) durationMillis);
            d.writeInt(0x00010000);         // rate 1.0
            d.writeShort(0x0100);           // volume 1.0
            d.write(new byte[10]);
            writeMatrix(d);
            d.write(new byte[24]);
            d.writeInt(3);                  // next track id
            return bytes.toByteArray();
        }

        private static byte[] track(int id, long durationMillis, int width, int height, String handler) throws IOException {
            ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(tkhd);
            d.writeInt(3);                  // version 0, flags: enabled, in movie
            d.writeInt(0);
            d.writeInt(0);
            d.writeInt(id);
            d.writeInt(0);
            d.writeInt((int) durationMillis);
            d.write(new byte[8]);
            d.writeShort(0);                // layer
            d.writeShort(0);                // alternate group
            d.writeShort("soun".equals(handler) ? 0x0100 : 0);
            d.writeShort(0);
            writeMatrix(d);
            d.writeInt(width << 16);
            d.writeInt(height << 16);

            ByteArrayOutputStream hdlr = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(hdlr);
            h.writeInt(0);
            h.writeInt(0);                  // pre-defined
            h.writeBytes(handler);
            h.write(new byte[12]);
            h.writeByte(0);                 // empty name

            ByteArrayOutputStream trak = new ByteArrayOutputStream();
            trak.write(box("tkhd", tkhd.toByteArray()));
            trak.write(box("mdia", box("hdlr", hdlr.toByteArray())));
            return trak.toByteArray();
        }

        private static void writeMatrix(DataOutputStream d) throws IOException {
            int[] unity = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            for (int v : unity) {
                d.writeInt(v);
            }
        }

        private static byte[] box(String type, byte[] body) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(bytes);
            d.writeInt(8 + body.length);
            d.writeBytes(type);
            d.write(body);
            return bytes.toByteArray();
        }
    }
}
