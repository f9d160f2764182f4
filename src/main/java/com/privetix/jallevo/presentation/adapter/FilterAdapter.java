/*
 * Adapts filter items to the horizontal gallery. Names come from each item's string resource,
 * resolved through the stored context, and icons from its resId. The constructor selects the items
 * whose isSelected flag is set.
 */
package com.privetix.jallevo.presentation.adapter;

import android.content.Context;

import com.privetix.jallevo.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashicore.bean.TimelineItemBean;

import java.util.List;

/**
 * The filter panel's gallery: each filter's icon and name; the first item starts selected.
 */
public class FilterAdapter extends HorizontalItemGallery.GalleryAdapter<TimelineItemBean> {
    private final Context context;

    public FilterAdapter(List<TimelineItemBean> items, Context context) {
        super(items);
        this.context = context;
        // Each flagged index is passed to setSelect in ascending order; if no item is flagged,
        // setSelect is never called.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected) {
                setSelect(i);
            }
        }
    }

    @Override
    protected CharSequence getName(int position) {
        return context.getString(items.get(position).nameResID);
    }

    @Override
    protected int getIconResId(TimelineItemBean item) {
        return item.resId;
    }
}
