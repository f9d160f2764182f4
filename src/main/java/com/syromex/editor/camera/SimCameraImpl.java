/*
 * Simulates a camera: a background thread synthesizes test frames and hands each one to a
 * PreviewCallback about fifteen times a second. openCamera builds and starts a Producer, which
 * pairs a byte buffer with a FrameGenerator for the color format. releaseCamera stops that thread,
 * so a release relies on a prior open. The size stays 640x480, and the hardware-facing methods
 * return null, return false or do nothing.
 */
package com.syromex.editor.camera;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;

public class SimCameraImpl implements ICamera{
    public final static int COLOR_RGBA    = 1;
    public final static int COLOR_YUV420P = 2;
    public final static int COLOR_NV12    = 21;
    public final static int COLOR_NV21    = 19;
    private final static String TAG = SimCameraImpl.class.getName();
    private Producer mProducer;
    private int      mWidth  = 640;
    private int      mHeight = 480;
    private int        mColor  = COLOR_RGBA;
    private PreviewCallback mPreviewCallback;

    public SimCameraImpl(PreviewCallback previewCallback) {
        // Replaces the RGBA field default, so openCamera builds an NV12 producer and
        // GetColorFormat reports COLOR_NV12.
        mColor = COLOR_NV12;
        mPreviewCallback = previewCallback;
    }

    @Override
    public Camera getCamera() {
        return null;
    }

    @Override
    public boolean openCamera() {
        // A fresh Producer is made each time because a Thread can be started only once; its frame
        // count restarts at zero.
        mProducer = new Producer(mWidth, mHeight, mColor);
        mProducer.open();
        return true;
    }

    @Override
    public void releaseCamera() {
        // This only clears the flag, so the thread finishes its current pass and one more frame
        // may reach the callback after this returns.
        mProducer.close();
        mProducer = null;
    }

    @Override
    public int GetWidth() {
        return mWidth;
    }

    @Override
    public int GetHeight() {
        return mHeight;
    }

    @Override
    public int GetColorFormat() {
        return mColor;
    }

    private final class Producer extends Thread {
        private FrameGenerator mGenerator;
        private volatile boolean mStarted = false;
        private byte[]  mBuffer;
        int mWidth;
        int mHeight;
        int mFrames;

        public Producer(int width, int height, int color) {
            if (color == COLOR_RGBA) {
                mBuffer = new byte[width * height * 4];
                mGenerator = new RGBAGenerator();
            }
            else if (color == COLOR_NV12) {
                // Holds a full Y plane plus a half-size interleaved chroma plane: 640*480*12/8 =
                // 460800 bytes, 307200 of them Y.
                mBuffer = new byte[width * height * 12 / 8];
                mGenerator = new YUVGenerator();
            }
            else{
                Log.e(TAG, "error color format " + color);
            }

            mWidth = width;
            mHeight = height;
            mFrames = 0;
        }

        @Override
        public void run() {
            while(mStarted == true) {
                mGenerator.fillFrame(mBuffer, mWidth, mHeight, mFrames);
                mFrames++;

                // The same array is refilled every frame, so the callback must use or copy it
                // before the next fill.
                mPreviewCallback.OnPreviewFrame(mBuffer);

                try {
                    // Integer division makes this 66 ms, and generation time adds to each frame.
                    Thread.sleep(1000/15);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

        public void open() {
            // The flag is set before start so the first check in run already sees true.
            mStarted = true;
            super.start();
        }

        public void close() {
            mStarted = false;
        }
    }

    private interface FrameGenerator {
        void fillFrame(byte[] buffer, int width, int height, int frame);
    }

    private class YUVGenerator implements FrameGenerator {

        @Override
        public void fillFrame(byte[] buffer, int width, int height, int frame) {
            // yyyy yyyy
            int index = 0;
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++, index++) {
                    buffer[index] = (byte) (i + j + frame * 3);
                }
            }

            // uv
            int uvBase = width * height;
            int h = height / 2;
            int w = width / 2;
            for (int i = 0; i < h; i++) {
                for (int j = 0; j < width; j += 2) {
                    // Chroma row i starts at uvBase + i*width and holds width/2 byte pairs; with
                    // 640x480, i=1 and j=2 give 307200 + 640 + 2 = 307842.
                    index = i * width + uvBase + j;
                    buffer[index] = (byte) (i + 128 + frame * 2);
                    buffer[index+1] = (byte) (j + 64 + frame * 5);
                }
            }
        }
    }
    private class RGBAGenerator implements FrameGenerator {
        @Override
        public void fillFrame(byte[] buffer, int width, int height, int frame) {
            int x_start = 0;
            int y_start = 0;

            // The block moves one quarter-width step per frame over an eight-frame cycle: pos 0-3
            // go left to right on the top half, and pos 4-7 map to columns 3, 2, 1, 0 on the
            // bottom half. For 640x480 at frame 5, the block covers x 320-479 and y 240-479.
            int pos = frame % 8;
            if (pos < 4) {
                x_start = pos * (width / 4);
                y_start = 0;
            }
            else {
                x_start = (7 - pos) * (width / 4);
                y_start = height / 2;
            }
            int x_end = x_start + width / 4;
            int y_end = y_start + height / 2;

            int index = 0;
            for (int i = 0; i < height; ++i) {
                for (int j = 0; j < width; ++j) {
                    index = i * width + j;
                    index *= 4;

                    if ((i >= y_start && i < y_end) && (j >= x_start && j<x_end)) {
                        // blue
                        buffer[index + 0] = 0;
                        buffer[index + 1] = 0;
                        buffer[index + 2] = (byte) 0xe1;
                        buffer[index + 3] = (byte) 0xff;
                    }
                    else {
                        // Outside the block, the first byte is 0xff, the next two are 0 and the
                        // alpha byte is 0xff.
                        buffer[index + 0] = (byte) 0xff;
                        buffer[index + 1] = 0;
                        buffer[index + 2] = 0;
                        buffer[index + 3] = (byte) 0xff;
                    }
                }
            }
        }
    }

    @Override
    public boolean openCamera(boolean front, SurfaceTexture surface) {
        // Reports failure; only the parameterless openCamera starts this simulator.
        return false;
    }

    @Override
    public void switchCamera(boolean front) {}
}
