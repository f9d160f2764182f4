/*
 * Base for ListView adapters built on BaseViewHolder. Subclasses supply a layout and a holder for
 * each view type and fill a holder from one item. getView inflates a row only when no recycled
 * view is offered; otherwise it reuses the holder stored as the view's tag.
 */
package com.privetix.jallevo.presentation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items: each row's view comes from getItemLayout, its holder from
 * createViewHolder (kept as the view's tag) and is filled by bindItem.
 */
public abstract class ItemAdapter<H extends BaseViewHolder, T> extends BaseAdapter {
    protected final Context context;
    protected List<T> dataList = new ArrayList<T>();

    public ItemAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<T> list) {
        // A null list becomes an empty one so getCount never sees null; a non-null list is kept as
        // given, so later changes to it need notifyDataSetChanged.
        dataList = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return dataList;
    }

    protected abstract int getItemLayout(int viewIndex);

    protected abstract H createViewHolder(View itemView, int viewIndex);

    protected abstract void bindItem(H holder, T item, int position);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view type picks both the layout and the holder; a subclass with several layouts must
        // also override getViewTypeCount so that recycled views match their type.
        int viewIndex = getItemViewType(position);
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemLayout(viewIndex), parent, false);
            holder = createViewHolder(convertView, viewIndex);
            // Storing the holder as the tag is what lets a recycled row skip looking up its views
            // again.
            convertView.setTag(holder);
        } else {
            // The cast is unchecked; it holds because every view made here gets its holder as its
            // tag before it can be recycled.
            holder = (H) convertView.getTag();
        }
        bindItem(holder, getItem(position), position);
        return convertView;
    }
}
