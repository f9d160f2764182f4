package com.privetix.jallevo.media;

import java.io.IOException;

/**
 * The screen's frame buffer as the screenshot server describes it: size, bits per pixel, where each
 * colour lies in a pixel, and the server's colour format code.
 */
public class FBInfo {

    private int width;
    private int height;
    private int bitsPerPixel;
    private int redOffset;
    private int greenOffset;
    private int blueOffset;
    private int transpOffset;
    private int colorFormat;

    /**
     * @return null when the server cannot be reached or gives no description
     */
    public static FBInfo BuildFromSocket() {
        ScreenShot screenShot = new ScreenShot();
        try {
            screenShot.open();
            return screenShot.getScreenInfo();
        } catch (IOException e) {
            return null;
        } finally {
            try {
                screenShot.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bytes in one frame.
     */
    public int getBufferSize() {
        return width * height * bitsPerPixel / 8;
    }

    /**
     * The pixel format name the encoder takes for this layout.
     */
    public String getColorFormatStr() {
        if (bitsPerPixel == 16) {
            return "rgb565le";
        }
        if (redOffset == 16 && blueOffset == 0) {
            return "bgra";
        }
        return "rgba";
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBitsPerPixel(int bitsPerPixel) {
        this.bitsPerPixel = bitsPerPixel;
    }

    public void setRedOffset(int redOffset) {
        this.redOffset = redOffset;
    }

    public void setGreenOffset(int greenOffset) {
        this.greenOffset = greenOffset;
    }

    public void setBlueOffset(int blueOffset) {
        this.blueOffset = blueOffset;
    }

    public void setTranspOffset(int transpOffset) {
        this.transpOffset = transpOffset;
    }

    public int getColorFormat() {
        return colorFormat;
    }

    public void setColorFormat(int colorFormat) {
        this.colorFormat = colorFormat;
    }
}
