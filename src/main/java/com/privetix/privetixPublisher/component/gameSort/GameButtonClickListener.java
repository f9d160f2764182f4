/*
 * Forwards a tapped game button's game to its page's selection listener.
 */
package com.privetix.privetixPublisher.component.gameSort;

import android.view.View;

import com.privetix.privetixPublisher.data.CategoryItem;

/**
 * A game's button tells the page's listener which game was chosen.
 */
class GameButtonClickListener implements View.OnClickListener {
    private final GameFragmentBase fragment;
    private final CategoryItem game;

    GameButtonClickListener(GameFragmentBase fragment, CategoryItem game) {
        this.fragment = fragment;
        this.game = game;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after the buttons were built still hears;
        // with none set, the tap does nothing.
        if (fragment.listener != null) {
            fragment.listener.onGameSelected(game);
        }
    }
}
