/*
 * Computes, at construction, the width and height a source frame should take inside video bounds.
 * A source that already fits keeps its size. A larger one is scaled to fit with its aspect ratio
 * kept. In both cases each side is then rounded down to a multiple of alignSize.
 */
package com.privetix.meditor.utils;

public class ScaleCalculator {
    private int scaleWidth;
    private int scaleHeight;

    public ScaleCalculator(int srcWidth, int srcHeight, int videoWidth, int videoHeight, int alignSize) {
        // alignSize must be nonzero, because every path takes a remainder by it. The helpers'
        // result codes are dropped.
        alignDownIfFits(srcWidth, srcHeight, videoWidth, videoHeight, alignSize);
    }

    // Fits the source into the video bounds, then rounds both sides down to a multiple of alignSize.
    private int fitAligned(int srcWidth, int srcHeight, int videoWidth, int videoHeight, int alignSize) {
        fitWithin(srcWidth, srcHeight, videoWidth, videoHeight);
        // Only rounds down. With alignSize 16, 721 becomes 720 and 720 stays 720.
        this.scaleWidth = scaleWidth % alignSize == 0?scaleWidth: scaleWidth - scaleWidth % alignSize;
        this.scaleHeight = scaleHeight % alignSize == 0? scaleHeight: scaleHeight - scaleHeight % alignSize;
        return 0;
    }

    // Scales the source to fit inside the video bounds while keeping its aspect ratio.
    private int fitWithin(int srcWidth, int srcHeight, int videoWidth, int videoHeight) {
        // Compares the cross products srcHeight*videoWidth and srcWidth*videoHeight to find the
        // limiting side without division. For 1920x1080 into 1280x1280, 1080*1280=1382400 is less
        // than 1920*1280=2457600, so width becomes 1280 and height becomes 1382400/1920=720.
        int heightH = srcHeight * videoWidth;
        int heightW = srcWidth * videoHeight;
        if (heightH < heightW) {
            // A zero side returns -1 and leaves the fields as they were.
            if (srcWidth == 0) {
                return -1;
            }
            this.scaleWidth = videoWidth;
            this.scaleHeight = heightH / srcWidth;
        } else {
            if (srcHeight == 0) {
                return -1;
            }

            this.scaleWidth = heightW / srcHeight;
            this.scaleHeight = videoHeight;
        }

        return 0;
    }

    private int alignDownIfFits(int srcWidth, int srcHeight, int videoWidth, int videoHeight, int alignSize) {
        // A source within both bounds is only aligned, never scaled up. For 1000x500 in 1280x720
        // with alignSize 16 the result is 992x496.
        if (srcWidth <= videoWidth && srcHeight <= videoHeight) {
            int offsetW = srcWidth % alignSize;
            this.scaleWidth = offsetW == 0 ? srcWidth : srcWidth - offsetW;
            int offsetH = srcHeight % alignSize;
            this.scaleHeight = offsetH == 0 ? srcHeight : srcHeight - offsetH;
            return 0;
        }
        return this.fitAligned(srcWidth, srcHeight, videoWidth, videoHeight, alignSize);
    }

    /**
     * Works like the fit check above but skips alignment, keeping an in-bounds source at its exact
     * size.
     */
    private int setIfFits(int srcWidth, int srcHeight, int videoWidth, int videoHeight) {
        if (srcWidth <= videoWidth && srcHeight <= videoHeight) {
            this.scaleWidth = srcWidth;
            this.scaleHeight = srcHeight;
            return 0;
        }
        return this.fitWithin(srcWidth, srcHeight, videoWidth, videoHeight);
    }

    public int getScaleHeight() {
        return this.scaleHeight;
    }

    public int getScaleWidth() {
        return this.scaleWidth;
    }
}
