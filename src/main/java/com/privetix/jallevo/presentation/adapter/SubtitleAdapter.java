/*
 * Supplies the gallery with a label and an icon for each subtitle template. The label is a
 * numbered string resource built from the item's position, and the icon is the item's own resource
 * id.
 */
package com.privetix.jallevo.presentation.adapter;

import android.content.Context;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashicore.bean.SubtitleItemData;

import java.util.List;

/**
 * The subtitle styles' gallery: one numbered item per subtitle template.
 */
public class SubtitleAdapter extends HorizontalItemGallery.GalleryAdapter<SubtitleItemData> {
    private final Context context;

    /**
     * The context is kept only so that getName can resolve the label's string resource.
     */
    public SubtitleAdapter(List<SubtitleItemData> items, Context context) {
        super(items);
        this.context = context;
    }

    @Override
    protected CharSequence getName(int position) {
        // Positions start at zero and labels start at one, so position 0 formats the string with 1
        // and position 4 formats it with 5.
        return context.getString(R.string.subtitle_style_item, position + 1);
    }

    @Override
    protected int getIconResId(SubtitleItemData item) {
        return item.resID;
    }
}
