package com.privetix.privetixPublisher.component;

import android.view.View;

/**
 * A game of the list is chosen; it goes to the selector when the list is left.
 */
class GameItemClickListener implements View.OnClickListener {
    private final GameList list;
    private final GameItemView item;

    GameItemClickListener(GameList list, GameItemView item) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        list.selectItem(item, false);
    }
}
