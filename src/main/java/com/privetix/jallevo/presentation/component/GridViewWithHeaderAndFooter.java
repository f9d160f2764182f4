package com.privetix.jallevo.presentation.component;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header views above the items and footer views below them, each a whole row
 * wide. The grid's adapter is wrapped: a header or footer takes a full row of cells, the first
 * holding the view stretched over the grid's width and the rest empty fillers of its height; the
 * last row of items is filled up with empty cells so that the footers start on a new row.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    private final List<View> headerViews = new ArrayList<View>();
    private final List<View> footerViews = new ArrayList<View>();
    private HeaderFooterAdapter wrapperAdapter;
    /** Set by setNumColumns, which GridView's constructor already calls; 0 or less: fitted. */
    private int requestedColumns;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    public void addFooterView(View view) {
        footerViews.add(view);
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (wrapperAdapter != null) {
            wrapperAdapter.adapter.unregisterDataSetObserver(wrapperAdapter.observer);
        }
        wrapperAdapter = adapter == null ? null : new HeaderFooterAdapter(adapter);
        super.setAdapter(wrapperAdapter);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        requestedColumns = numColumns;
        if (wrapperAdapter != null) {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    private int columns() {
        if (requestedColumns > 0) {
            return requestedColumns;
        }
        int columns = getNumColumns();
        return columns > 0 ? columns : 1;
    }

    /** Holds a header or footer and measures it over the grid's whole inner width. */
    private class FullWidthLayout extends FrameLayout {
        FullWidthLayout(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft()
                    - GridViewWithHeaderAndFooter.this.getPaddingRight();
            super.onMeasure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), MeasureSpec.EXACTLY),
                    heightMeasureSpec);
        }

        /** The grid places it in its first cell (centred there): it starts at the grid's left edge instead. */
        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            offsetLeftAndRight(0); // to the grid's left edge, whatever the offset (below)
            super.onLayout(changed, left, top, right, bottom);
        }

        /** The grid moves a laid-out cell by an offset to its column's place: it stays at the left edge. */
        @Override
        public void offsetLeftAndRight(int offset) {
            super.offsetLeftAndRight(GridViewWithHeaderAndFooter.this.getPaddingLeft() - getLeft());
        }
    }

    /**
     * An empty cell as tall as the cell it stands beside. GridView takes a row's height from its
     * last cell, so the fillers keep header, footer and last item rows at their full height.
     */
    private static class FillerView extends View {
        View target;

        FillerView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = target == null || target.getVisibility() == GONE ? 0 : target.getMeasuredHeight();
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private class HeaderFooterAdapter extends BaseAdapter {
        private final ListAdapter adapter;
        private View lastItemView;
        private DataSetObserver observer;

        HeaderFooterAdapter(ListAdapter adapter) {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        private int headerCells() {
            return headerViews.size() * columns();
        }

        /** The items' cells, filled up to whole rows when footers follow. */
        private int itemCells() {
            int count = adapter.getCount();
            if (footerViews.isEmpty()) {
                return count;
            }
            int columns = columns();
            return (count + columns - 1) / columns * columns;
        }

        @Override
        public int getCount() {
            return headerCells() + itemCells() + footerViews.size() * columns();
        }

        /** The adapter's position for a grid position, or -1 for a header, footer or filler. */
        private int itemPosition(int position) {
            int item = position - headerCells();
            return item >= 0 && item < adapter.getCount() ? item : -1;
        }

        /** The header or footer whose row holds the position, or null. */
        private View rowView(int position) {
            int columns = columns();
            if (position < headerCells()) {
                return headerViews.get(position / columns);
            }
            int footerCell = position - headerCells() - itemCells();
            if (footerCell >= 0) {
                return footerViews.get(footerCell / columns);
            }
            return null;
        }

        @Override
        public Object getItem(int position) {
            int item = itemPosition(position);
            return item < 0 ? null : adapter.getItem(item);
        }

        @Override
        public long getItemId(int position) {
            int item = itemPosition(position);
            return item < 0 ? -1 : adapter.getItemId(item);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            int item = itemPosition(position);
            return item >= 0 && adapter.isEnabled(item);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            int item = itemPosition(position);
            if (item >= 0) {
                return adapter.getItemViewType(item);
            }
            View rowView = rowView(position);
            boolean fullWidth = rowView != null && position % columns() == 0;
            return adapter.getViewTypeCount() + (fullWidth ? 0 : 1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int item = itemPosition(position);
            if (item >= 0) {
                lastItemView = adapter.getView(item, convertView, parent);
                return lastItemView;
            }
            View rowView = rowView(position);
            if (rowView != null && position % columns() == 0) {
                FullWidthLayout holder = convertView instanceof FullWidthLayout
                        ? (FullWidthLayout) convertView : new FullWidthLayout(parent.getContext());
                if (rowView.getParent() != holder) {
                    holder.removeAllViews();
                    ViewParent oldParent = rowView.getParent();
                    if (oldParent instanceof ViewGroup) {
                        ((ViewGroup) oldParent).removeView(rowView);
                    }
                    holder.addView(rowView);
                }
                return holder;
            }
            FillerView filler = convertView instanceof FillerView
                    ? (FillerView) convertView : new FillerView(parent.getContext());
            filler.target = rowView != null ? rowView : lastItemView;
            return filler;
        }
    }
}
