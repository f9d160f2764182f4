package com.privetix.paidashicore.resource.subtitle;

import android.graphics.Color;

import com.privetix.paidashicore.bean.SubtitleItemData;

import java.util.ArrayList;
import java.util.List;

/**
 * The subtitle templates: plain text (code 1) and the animated ones (codes 11 to 19, drawn by the
 * drawer of that code). Each is a box of text without a picture behind it.
 */
public class SubtitleItemManager {

    private static final int[] CODES = {1, 11, 12, 13, 14, 15, 16, 17, 18, 19};
    private static final int BOX_WIDTH = 480;
    private static final int BOX_HEIGHT = 120;
    private static final int FONT_SIZE = 18;

    private static SubtitleItemManager instance;

    private final List<SubtitleItemData> items = new ArrayList<>();

    private SubtitleItemManager() {
        for (int code : CODES) {
            items.add(new SubtitleItemData(code, BOX_WIDTH, BOX_HEIGHT, FONT_SIZE, Color.WHITE, Color.BLACK, true));
        }
    }

    public static synchronized SubtitleItemManager getInstance() {
        if (instance == null) {
            instance = new SubtitleItemManager();
        }
        return instance;
    }

    /**
     * @return null for an unknown code
     */
    public SubtitleItemData getTextItemByCode(int code) {
        int index = getIndexByCode(code);
        return index < 0 ? null : items.get(index);
    }

    public List<SubtitleItemData> getGalleryItems() {
        return items;
    }

    public SubtitleItemData getTextItemByIndex(int index) {
        return items.get(index);
    }

    /**
     * @return -1 for an unknown code
     */
    public int getIndexByCode(int code) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).code == code) {
                return i;
            }
        }
        return -1;
    }
}
