package com.privetix.privetixPublisher.component;

import java.util.Comparator;

/**
 * Orders the game list by the names' pinyin, whatever its case, so each initial's games stand
 * together from A to Z.
 */
class GameItemComparator implements Comparator<GameItemView> {
    GameItemComparator(GameList list) {
    }

    @Override
    public int compare(GameItemView a, GameItemView b) {
        return a.getLabelPinyin().compareToIgnoreCase(b.getLabelPinyin());
    }
}
