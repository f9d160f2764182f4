package com.privetix.privetixPublisher.component.gameSort;

import com.privetix.privetixPublisher.data.HotGamesListener;

import java.util.ArrayList;

/**
 * The hot games arrived: the page lays them out (none when they could not be had).
 */
class HotGamesCallback implements HotGamesListener {
    private final GameHotFragment fragment;

    HotGamesCallback(GameHotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHotGames(ArrayList games) {
        fragment.items = games;
        fragment.renderButtons();
    }
}
