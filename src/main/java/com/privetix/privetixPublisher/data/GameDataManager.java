/*
 * Serves game searches and hot-game requests from one shared GameGroups loader, kept by a lazily
 * made singleton. Each request sets a pending flag and starts a fresh load; onLoaded then answers
 * whichever flags are set, so a search and a hot request pending together share one answer, and
 * each flag is cleared before its listener is called.
 */
package com.privetix.privetixPublisher.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * Game searches and the hot games, answered from a fresh copy of the publisher server's list
 * (action=gamegroups, see GameGroups). A search finds the games whose name holds the keyword,
 * ignoring case, page * PAGE_SIZE at most; the hot games are the mobile games (group -100) in the
 * server's order. Answers come on the main thread.
 */
public class GameDataManager implements DataListener {
    static final int PAGE_SIZE = 20;

    private static GameDataManager instance;

    private final GameGroups games = new GameGroups();
    private SearchListener searchListener;
    private HotGamesListener hotListener;
    private String keyword;
    private int page;
    private boolean searching = false;
    private boolean hotWanted = false;

    private GameDataManager() {
        games.setListener(this);
    }

    public static synchronized GameDataManager getInstance() {
        if (instance == null) {
            instance = new GameDataManager();
        }
        return instance;
    }

    public void setSearchListener(SearchListener listener) {
        searchListener = listener;
    }

    public void setHotListener(HotGamesListener listener) {
        hotListener = listener;
    }

    public void search(String keyword, int page) {
        // A null keyword becomes "", which every label contains, so all games match up to the
        // limit.
        this.keyword = keyword == null ? "" : keyword;
        this.page = page;
        searching = true;
        games.load();
    }

    public void requestHotGames() {
        hotWanted = true;
        games.load();
    }

    @Override
    public void onLoaded(boolean success) {
        if (searching) {
            searching = false;
            if (searchListener != null) {
                if (success) {
                    // The limit is cumulative: search("ab", 2) asks for up to 2 * 20 = 40 matches
                    // from the start, and page 0 gives an empty list.
                    searchListener.onSearchResult(find(keyword, page * PAGE_SIZE), page, PAGE_SIZE);
                } else {
                    searchListener.onSearchFailed();
                }
            }
        }
        if (hotWanted) {
            hotWanted = false;
            if (hotListener != null) {
                // On failure the hot listener still hears, with an empty list.
                hotListener.onHotGames(success ? hotGames() : new ArrayList());
            }
        }
    }

    private ArrayList find(String keyword, int max) {
        String wanted = keyword.toLowerCase();
        ArrayList found = new ArrayList();
        // Both loops stop once max items are found; groups are visited in HashMap order, which is
        // not the server's order.
        for (Iterator it = games.getGroups().values().iterator(); it.hasNext() && found.size() < max;) {
            for (Iterator items = ((ArrayList) it.next()).iterator(); items.hasNext() && found.size() < max;) {
                CategoryItem game = (CategoryItem) items.next();
                if (game.label.toLowerCase().contains(wanted)) {
                    found.add(game);
                }
            }
        }
        return found;
    }

    private ArrayList hotGames() {
        for (Iterator it = games.getGroups().entrySet().iterator(); it.hasNext();) {
            Map.Entry group = (Map.Entry) it.next();
            if (((CategoryItem) group.getKey()).id == -100) {
                // A copy, so the caller may change it without touching the loaded lists.
                return new ArrayList((ArrayList) group.getValue());
            }
        }
        return new ArrayList();
    }
}
