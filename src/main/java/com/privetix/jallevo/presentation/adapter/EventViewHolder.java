package com.privetix.jallevo.presentation.adapter;

import android.view.View;

/**
 * A list item's holder that follows bus events (its owner registers it on EventBus2).
 */
public abstract class EventViewHolder extends BaseViewHolder {

    public EventViewHolder(View itemView) {
        super(itemView);
    }

    public abstract <T> void onEventMainThread(T o);
}
