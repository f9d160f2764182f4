package com.privetix.jallevo.presentation.editorv2.domain;

/**
 * The timeline's scale: how many pixels a second of the story takes (ITEM_WIDTH, the width of a
 * one-second thumbnail). Pinching scales it, within 10 to 1000 pixels a second.
 */
public class PxTimeScale {
    static final int MIN_ITEM_WIDTH = 10;
    static final int MAX_ITEM_WIDTH = 1000;

    public static int ITEM_WIDTH = 50;

    public static int getMsPerPx() {
        return Math.max(1, 1000 / ITEM_WIDTH);
    }

    public static int getPixelFromTime(int ms) {
        return (int) ((long) ms * ITEM_WIDTH / 1000);
    }

    public static void scaleWidth(float factor) {
        int width = Math.round(ITEM_WIDTH * factor);
        ITEM_WIDTH = Math.max(MIN_ITEM_WIDTH, Math.min(MAX_ITEM_WIDTH, width));
    }
}
