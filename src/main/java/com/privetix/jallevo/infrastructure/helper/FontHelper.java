package com.privetix.jallevo.infrastructure.helper;

import android.graphics.Typeface;

/**
 * The subtitle fonts: the system's typefaces by name (no font is fetched).
 */
public class FontHelper {

    public static final FontItem[] FONTS = {
            new FontItem("default", Typeface.DEFAULT), new FontItem("serif", Typeface.SERIF),
            new FontItem("monospace", Typeface.MONOSPACE)
    };

    /** @return null for an unknown name */
    public static FontItem getFontItem(String name) {
        for (FontItem item : FONTS) {
            if (item.name.equals(name)) {
                return item;
            }
        }
        return null;
    }

    public static class FontItem {
        public final String name;
        private final Typeface typeface;

        public FontItem(String name, Typeface typeface) {
            this.name = name;
            this.typeface = typeface;
        }

        public Typeface getTypeface() {
            return typeface;
        }
    }
}
