package com.privetix.jallevo.presentation.adapter;

import android.view.View;

/**
 * Holds the views of a list item: initView finds them when the holder is made.
 */
public abstract class BaseViewHolder {
    protected final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
        initView(itemView);
    }

    protected abstract void initView(View itemView);
}
