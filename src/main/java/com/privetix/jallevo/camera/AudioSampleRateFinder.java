package com.privetix.jallevo.camera;

import android.media.AudioFormat;
import android.media.AudioRecord;

/**
 * Size arithmetic for pictures and previews, and the microphone's best sample rate.
 */
public class AudioSampleRateFinder {
    private static final int[] SAMPLE_RATES = {44100, 22050, 16000, 11025, 8000};

    public static class Size {
        public int width;
        public int height;
    }

    /**
     * The largest size of the source's shape that fits in the box (the rest is padded).
     *
     * @return false when a size is not positive
     */
    public static boolean adjustSize(int width, int height, int boxWidth, int boxHeight, Size size) {
        if (width <= 0 || height <= 0 || boxWidth <= 0 || boxHeight <= 0) {
            return false;
        }
        if ((long) width * boxHeight > (long) height * boxWidth) {
            size.width = boxWidth;
            size.height = (int) ((long) height * boxWidth / width);
        } else {
            size.height = boxHeight;
            size.width = (int) ((long) width * boxHeight / height);
        }
        return true;
    }

    /**
     * The smallest size of the source's shape that covers the box (the rest is cropped), in even
     * numbers.
     */
    public static boolean adjustSize2(int width, int height, int boxWidth, int boxHeight, Size size) {
        if (width <= 0 || height <= 0 || boxWidth <= 0 || boxHeight <= 0) {
            return false;
        }
        if ((long) width * boxHeight > (long) height * boxWidth) {
            size.height = boxHeight;
            size.width = (int) (((long) width * boxHeight + height - 1) / height);
        } else {
            size.width = boxWidth;
            size.height = (int) (((long) height * boxWidth + width - 1) / width);
        }
        size.width += size.width % 2;
        size.height += size.height % 2;
        return true;
    }

    /**
     * Fits the source in the box, as adjustSize does: a preview on the screen, a picture scaled
     * without padding.
     */
    public static boolean adjustSize3(int width, int height, int boxWidth, int boxHeight, Size size) {
        return adjustSize(width, height, boxWidth, boxHeight, size);
    }

    /**
     * Fits the source in the box in even numbers, which the video encoder needs.
     */
    public static boolean adjustSizeEven(int width, int height, int boxWidth, int boxHeight, Size size) {
        if (!adjustSize(width, height, boxWidth, boxHeight, size)) {
            return false;
        }
        size.width -= size.width % 2;
        size.height -= size.height % 2;
        return true;
    }

    /**
     * The highest sample rate the microphone takes for that source, number of channels and format;
     * 8000 when none answers.
     */
    public static int findBestAudioSampleRate(int audioSource, int channels, int audioFormat) {
        int channelConfig = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        for (int rate : SAMPLE_RATES) {
            if (AudioRecord.getMinBufferSize(rate, channelConfig, audioFormat) > 0) {
                return rate;
            }
        }
        return SAMPLE_RATES[SAMPLE_RATES.length - 1];
    }
}
