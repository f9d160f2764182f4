/*
 * Feeds the timeline's RecyclerView a single row: itemGroups holds exactly one group, the items
 * list itself, so getItemCount is 1 even with no media, and that row's holder receives the whole
 * list on bind. Every mutator edits that shared list and calls notifyDataSetChanged to rebind the
 * row.
 */
package com.privetix.jallevo.presentation.editorv2.newversion;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.privetix.jallevo.R;
import com.privetix.jallevo.presentation.editorv2.domain.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapterV3 extends RecyclerView.Adapter<MediaContentViewHolderV3> {

    private ArrayList<MediaItem> items;
    private ArrayList<ArrayList<MediaItem>> itemGroups;

    public MediaAdapterV3(@NonNull ArrayList<MediaItem> items) {
        this.items = items;
        itemGroups = new ArrayList<>();
        // The same list object is stored, so edits to items show up in the row's group.
        itemGroups.add(this.items);
    }

    public void addMediaItems(List<MediaItem> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void addMediaItems(int index, List<MediaItem> items) {
        this.items.addAll(index, items);
        notifyDataSetChanged();
    }

    public void addMediaItem(MediaItem item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void addMediaItem(int index, MediaItem item) {
        this.items.add(index, item);
        notifyDataSetChanged();
    }

    public void removeMediaItem(MediaItem item) {
        // indexOf matches by equals; an item not in the list leaves it unchanged and skips the
        // notify.
        int index = items.indexOf(item);
        if (this.items != null && index >= 0 && index < this.items.size()) {
            this.items.remove(index);
            notifyDataSetChanged();
        }
    }

    public void removeMediaItemIndex(int index) {
        // An index outside the list throws from ArrayList.remove.
        this.items.remove(index);
        notifyDataSetChanged();
    }


    /**
     * Returns the live list; callers that change it directly must call notifyDataSetChanged
     * themselves.
     */
    public ArrayList<MediaItem> getAllMediaItems() {
        return items;
    }

    @Override
    public MediaContentViewHolderV3 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_media_v3, parent, false);
        return new MediaContentViewHolderV3(view);
    }

    @Override
    public void onBindViewHolder(MediaContentViewHolderV3 holder, int position) {
        holder.setMediaItems(itemGroups.get(position));
    }

    @Override
    public int getItemCount() {
            return itemGroups.size();
    }

}
