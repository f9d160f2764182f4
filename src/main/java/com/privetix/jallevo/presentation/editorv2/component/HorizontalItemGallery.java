/*
 * A horizontal RecyclerView linked both ways with an abstract GalleryAdapter that builds each item
 * as a TextView with its icon above the name. setAdapter must be used so the adapter gets a
 * reference back to the gallery, whose listener it calls on taps. The selected position lives in
 * the adapter: taps and setSelectChild change it and rebind every item. The selected item is drawn
 * in yellow and the others in white.
 */
package com.privetix.jallevo.presentation.editorv2.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A horizontal row of items to pick (filters, tones, subtitle styles, pictures): each item shows
 * its icon over its name; a tap marks it selected (while the adapter is selectable) and tells the
 * ItemSelectListener its position.
 */
public class HorizontalItemGallery extends RecyclerView {

    public interface ItemSelectListener {
        void onSelectItem(int position);
    }

    private GalleryAdapter<?> mAdapter;
    private ItemSelectListener selectItemListener;

    public HorizontalItemGallery(Context context) {
        super(context);
        // Always laid out horizontally left to right, with no reversal.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setAdapter(GalleryAdapter<?> adapter) {
        mAdapter = adapter;
        // The back-reference must be set before items can be tapped, because the click handler
        // reads gallery.selectItemListener. An adapter set any other way has no gallery.
        adapter.gallery = this;
        super.setAdapter(adapter);
    }

    public GalleryAdapter<?> getmAdapter() {
        return mAdapter;
    }

    public void setSelectItemListener(ItemSelectListener listener) {
        selectItemListener = listener;
    }

    /** Marks the item at the position selected; -1 selects none. */
    public void setSelectChild(int position) {
        // An adapter must already be set. Any int is stored, and a position with no item simply
        // leaves nothing highlighted.
        mAdapter.setSelect(position);
    }

    /** The items of a gallery: subclasses give each item its name and icon. */
    public abstract static class GalleryAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        protected final List<T> items;
        private HorizontalItemGallery gallery;
        private boolean selectable = true;
        /**
         * -1 means no item is selected, so every item starts white.
         */
        private int selected = -1;

        protected GalleryAdapter(List<T> items) {
            this.items = items;
        }

        protected abstract CharSequence getName(int position);

        protected abstract int getIconResId(T item);

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        public void setSelect(int position) {
            selected = position;
            // Rebinding everything repaints both the old and the new selection in one step.
            notifyDataSetChanged();
        }

        public int getSelect() {
            return selected;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            // These paddings are raw pixels, not dp.
            view.setPadding(12, 8, 12, 8);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            TextView view = (TextView) holder.itemView;
            view.setText(getName(position));
            // The icon is set as the top compound drawable, which places it above the name.
            view.setCompoundDrawablesWithIntrinsicBounds(0, getIconResId(items.get(position)), 0, 0);
            view.setTextColor(position == selected ? Color.YELLOW : Color.WHITE);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, because the bound position can be stale
                    // after the list changes. If the holder is detached, this is NO_POSITION (-1),
                    // which clears the selection and is passed on as -1.
                    int position = holder.getAdapterPosition();
                    // When not selectable, the highlight stays where it is, but the listener is
                    // still told the tapped position.
                    if (selectable) {
                        setSelect(position);
                    }
                    if (gallery.selectItemListener != null) {
                        gallery.selectItemListener.onSelectItem(position);
                    }
                }
            });
        }
    }
}
