/*
 * Reads frames from the start of a video at fixed steps, scales each to the given size and writes
 * a looping GIF89a. video2Gif gathers the frames and owns the file; writeGif writes the header, a
 * fixed colour cube and one image per frame; writeLzw and LzwCoder compress each frame's colour
 * indexes.
 */
package com.privetix.paidashicore.media.gif;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the start of a video into an animated GIF: ten frames a second, scaled to the given size,
 * in the 216 web colours.
 */
public class GifUtils {

    /**
     * Spacing of the sampled frames, also written as each frame's delay in hundredths of a second
     * (100 / 10 = 10).
     */
    private static final int FRAME_MILLIS = 100;

    /**
     * @param durationMillis how much of the video, from its start, goes into the GIF
     * @return false when no frame could be read or the file not written
     */
    public static boolean video2Gif(String videoPath, int durationMillis, int width, int height, String gifPath) {
        if (width <= 0 || height <= 0) {
            return false;
        }
        List<Bitmap> frames = new ArrayList<>();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Samples at 0, 100, 200 ms and so on below durationMillis, so 250 gives three frames;
            // zero or less gives none and the method returns false.
            for (int t = 0; t < durationMillis; t += FRAME_MILLIS) {
                // The retriever takes microseconds, hence the long multiply; OPTION_CLOSEST asks
                // for the frame nearest the time, not only a sync frame.
                Bitmap frame = retriever.getFrameAtTime(t * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame == null) {
                    break;
                }
                frames.add(Bitmap.createScaledBitmap(frame, width, height, true));
            }
        } catch (RuntimeException e) {
            return false;
        } finally {
            try {
                retriever.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (frames.isEmpty()) {
            return false;
        }
        try {
            OutputStream out = new FileOutputStream(gifPath);
            try {
                writeGif(out, frames, width, height);
            } finally {
                out.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void writeGif(OutputStream out, List<Bitmap> frames, int width, int height) throws IOException {
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(out, width);
        writeShort(out, height);
        // Packed byte: global table present, 8-bit colour resolution, size 2^(7+1) = 256; the next
        // two bytes are background index and aspect ratio, both 0.
        out.write(0xF7);            // global colour table of 256 entries
        out.write(0);
        out.write(0);
        for (int i = 0; i < 256; i++) {
            int r = 0, g = 0, b = 0;
            // Index i splits into base-6 digits (i = r*36 + g*6 + b), each stepped by 51, so 215
            // is white; entries 216 to 255 stay black and unused.
            if (i < 216) {
                r = (i / 36) * 51;
                g = (i / 6 % 6) * 51;
                b = (i % 6) * 51;
            }
            out.write(r);
            out.write(g);
            out.write(b);
        }
        // loop forever
        out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
        out.write("NETSCAPE2.0".getBytes("US-ASCII"));
        out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});

        int[] pixels = new int[width * height];
        byte[] indexes = new byte[width * height];
        for (Bitmap frame : frames) {
            out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x00});
            writeShort(out, FRAME_MILLIS / 10);
            out.write(new byte[]{0x00, 0x00});
            out.write(0x2C);
            writeShort(out, 0);
            writeShort(out, 0);
            writeShort(out, width);
            writeShort(out, height);
            out.write(0);
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                // Rounds each channel to the nearest of six levels: 128 gives (128 + 25) / 51 = 3
                // and 255 gives 5, so indexes stay in 0 to 215; alpha is dropped.
                int r = (((p >> 16) & 0xFF) + 25) / 51;
                int g = (((p >> 8) & 0xFF) + 25) / 51;
                int b = ((p & 0xFF) + 25) / 51;
                indexes[i] = (byte) (r * 36 + g * 6 + b);
            }
            writeLzw(out, indexes);
        }
        out.write(0x3B);
    }

    /**
     * LZW-codes 8-bit colour indexes into GIF image data sub-blocks.
     */
    private static void writeLzw(OutputStream out, byte[] data) throws IOException {
        // Minimum code size 8 makes 256 the clear code, 257 the end code and 9 bits the first
        // width.
        out.write(8);
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        new LzwCoder(packed).code(data);
        byte[] bytes = packed.toByteArray();
        // Sub-blocks hold at most 255 bytes behind a length byte: 600 bytes go out as 255, 255 and
        // 90, then a zero block ends the image.
        for (int off = 0; off < bytes.length; off += 255) {
            int n = Math.min(255, bytes.length - off);
            out.write(n);
            out.write(bytes, off, n);
        }
        out.write(0);
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /**
     * Variable-width LZW as GIF reads it: codes start at 9 bits and grow to 12; a full table is
     * cleared.
     */
    private static class LzwCoder {
        private static final int CLEAR = 256;
        private static final int END = 257;
        private static final int MAX_CODES = 4096;

        private final OutputStream out;
        private final HashMap<Integer, Integer> table = new HashMap<>();
        private int bits = 9;
        private int maxCode = (1 << 9) - 1;
        private int nextCode = END + 1;
        private boolean cleared = false;
        private int buffer;
        private int count;

        LzwCoder(OutputStream out) {
            this.out = out;
        }

        void code(byte[] data) throws IOException {
            output(CLEAR);
            // data[0] needs at least one index; positive width and height give at least one.
            int prefix = data[0] & 0xFF;
            for (int i = 1; i < data.length; i++) {
                int c = data[i] & 0xFF;
                int key = (prefix << 8) | c;
                Integer code = table.get(key);
                if (code != null) {
                    prefix = code;
                    continue;
                }
                output(prefix);
                prefix = c;
                // At 4096 codes the table is not grown; a clear code goes out, still at 12 bits,
                // and building restarts from 258.
                if (nextCode < MAX_CODES) {
                    table.put(key, nextCode++);
                } else {
                    table.clear();
                    nextCode = END + 1;
                    cleared = true;
                    output(CLEAR);
                }
            }
            output(prefix);
            output(END);
            // Flushes the last partial byte; its unused high bits are zero because buffer is
            // shifted right unsigned.
            if (count > 0) {
                out.write(buffer & 0xFF);
            }
        }

        /**
         * Writes code at the current width, then widens the codes once the table has outgrown it.
         */
        private void output(int code) throws IOException {
            // Codes are packed least significant bit first, as GIF requires.
            buffer |= code << count;
            count += bits;
            while (count >= 8) {
                out.write(buffer & 0xFF);
                buffer >>>= 8;
                count -= 8;
            }
            // The width drops back to 9 only after the clear code itself has gone out at the old
            // width.
            if (cleared) {
                bits = 9;
                maxCode = (1 << 9) - 1;
                cleared = false;
            } else if (nextCode > maxCode && bits < 12) {
                bits++;
                maxCode = bits == 12 ? MAX_CODES : (1 << bits) - 1;
            }
        }
    }
}
