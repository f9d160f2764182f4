package com.privetix.privetixPublisher.component.gameSort;

import com.privetix.privetixPublisher.data.CategoryItem;

/**
 * Told which game of a game page was tapped.
 */
public interface OnGameSelectedListener {
    void onGameSelected(CategoryItem game);
}
