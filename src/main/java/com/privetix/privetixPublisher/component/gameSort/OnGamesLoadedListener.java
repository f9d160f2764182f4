package com.privetix.privetixPublisher.component.gameSort;

import java.util.ArrayList;

/**
 * Told the games (CategoryItems) a game page shows, each time it has laid them out.
 */
public interface OnGamesLoadedListener {
    void onGamesLoaded(ArrayList games);
}
