package com.privetix.privetixPublisher.component;

import android.view.View;
import android.widget.Button;

/**
 * A letter of the index scrolls the list to the first game of that letter.
 */
class IndexButtonClickListener implements View.OnClickListener {
    private final GameList list;
    private final GameItemView item;

    IndexButtonClickListener(GameList list, GameItemView item, Button button) {
        this.list = list;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        list.allScroll.scrollTo(0, item.getH());
    }
}
