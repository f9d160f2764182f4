package com.privetix.jallevo.presentation.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.privetix.jallevo.presentation.editorv2.component.HorizontalItemGallery;
import com.privetix.paidashicore.bean.GalleryItem;

import java.util.List;

/**
 * The picture-in-picture gallery: the add button and the pictures and GIFs to lay over the story.
 */
public class AddGifAdapter extends HorizontalItemGallery.GalleryAdapter<GalleryItem> {
    private boolean cover;

    public AddGifAdapter(Context context, List<GalleryItem> items) {
        super(items);
    }

    @Override
    protected CharSequence getName(int position) {
        return items.get(position).text;
    }

    @Override
    protected int getIconResId(GalleryItem item) {
        return item.resId;
    }

    /** Covers the gallery (its items dimmed and not selectable) while nothing can be added. */
    public void setCover(boolean cover) {
        this.cover = cover;
        setSelectable(!cover);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setAlpha(cover ? 0.4f : 1f);
    }
}
