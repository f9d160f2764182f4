package com.privetix.privetixPublisher.data;

import java.util.ArrayList;

/**
 * Hears the hot games (CategoryItems); the list is empty when they could not be had.
 */
public interface HotGamesListener {
    void onHotGames(ArrayList games);
}
