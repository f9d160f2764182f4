package com.privetix.paidashicore.bean;

/**
 * A subtitle template: its code, the picture behind the text (resID, none when 0) and the box size,
 * where the text sits in the box, and the text's default style.
 */
public class SubtitleItemData {

    public int code;

    public int resID;

    public int width;

    public int height;

    public double textPositionX;

    public double textPositionY;

    public double textViewWidth;

    public double textViewHeight;

    /**
     * sp
     */
    public int fontSize;

    public boolean shadorSelect;

    private int color;

    private int shadowColor;

    public SubtitleItemData(int code, int width, int height, int fontSize, int color, int shadowColor,
                            boolean shadorSelect) {
        this.code = code;
        this.width = width;
        this.height = height;
        this.textViewWidth = width;
        this.textViewHeight = height;
        this.fontSize = fontSize;
        this.color = color;
        this.shadowColor = shadowColor;
        this.shadorSelect = shadorSelect;
    }

    public int getColor() {
        return color;
    }

    public int getShadowColor() {
        return shadowColor;
    }
}
