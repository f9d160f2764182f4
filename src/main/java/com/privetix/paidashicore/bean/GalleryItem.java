package com.privetix.paidashicore.bean;

/**
 * An item of a picture gallery: a built-in picture (its drawable and label) or a file of the user's
 * (its name and path).
 */
public class GalleryItem {

    /** a file of the user's */
    public static final int TYPE_GALLERY = 1;
    /** a built-in picture */
    public static final int TYPE_RESOURCE = 2;

    public int itemType;
    public int resId;
    public String text;
    public String gifFilePath;

    public GalleryItem(int resId, String text) {
        this.itemType = TYPE_RESOURCE;
        this.resId = resId;
        this.text = text;
    }

    public GalleryItem(String name, String path) {
        this.itemType = TYPE_GALLERY;
        this.text = name;
        this.gifFilePath = path;
    }
}
