package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A recent game is chosen; it goes to the selector when the list is left.
 */
class RecentItemClickListener implements View.OnClickListener {
    private final GameList list;
    private final GameItemView item;

    RecentItemClickListener(GameList list, GameItemView item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        list.selectItem(item, false);
    }
}
