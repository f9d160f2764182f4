package com.privetix.paidashicore.bean;

/**
 * A voice tone to pick: its icon, its name and the pitch it sets (toneType).
 */
public class ToneItem {

    public int iconResId;
    public String name;
    public int toneType;

    public ToneItem(int iconResId, String name, int toneType) {
        this.iconResId = iconResId;
        this.name = name;
        this.toneType = toneType;
    }
}
