package com.privetix.jallevo.presentation.editorv2.decoration;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the first drawable's width before the first item and the last one's after the last
 * item (so the timeline's start and end can reach the middle of the screen); the divider's width
 * (getDividerGap) is the gap between two clips.
 */
public class HorizontalItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable first;
    private final Drawable last;
    private final Drawable divider;

    public HorizontalItemDecoration(Drawable first, Drawable last, Drawable divider) {
        this.first = first;
        this.last = last;
        this.divider = divider;
    }

    public int getDividerGap() {
        return Math.max(0, divider.getIntrinsicWidth());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = position == 0 ? first.getIntrinsicWidth() : 0;
        outRect.right = position == state.getItemCount() - 1 ? last.getIntrinsicWidth() : 0;
    }
}
