package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A search result chooses its game in the whole list, which shows again scrolled to it.
 */
class SearchItemClickListener implements View.OnClickListener {
    private final GameList list;
    private final GameItemView item;

    SearchItemClickListener(GameList list, GameItemView item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        list.searchScroll.setVisibility(View.GONE);
        list.allContainer.setVisibility(View.VISIBLE);
        list.selectItem(item, true);
    }
}
