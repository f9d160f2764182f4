/*
 * Supplies the gallery with each voice tone's label and icon, both read from the ToneItem at that
 * position; the context passed to the constructor is not kept.
 */
package com.privetix.jallevo.presentation.adapter;

import android.content.Context;

import com.privetix.jallevo.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashicore.bean.ToneItem;

import java.util.List;

/**
 * The voice tones' gallery: each tone's icon and name.
 */
public class ToneAdapter extends HorizontalItemGallery.GalleryAdapter<ToneItem> {

    public ToneAdapter(Context context, List<ToneItem> items) {
        super(items);
    }

    @Override
    protected CharSequence getName(int position) {
        // items is the list handed to the superclass constructor, so position must lie inside it
        // or List.get throws.
        return items.get(position).name;
    }

    @Override
    protected int getIconResId(ToneItem item) {
        return item.iconResId;
    }
}
