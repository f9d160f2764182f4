package com.privetix.privetixPublisher.data;

import java.util.ArrayList;

/**
 * Hears the outcome of a game search.
 */
public interface SearchListener {
    /**
     * The games found (CategoryItems), at most page * pageSize of them.
     */
    void onSearchResult(ArrayList results, int page, int pageSize);

    void onSearchFailed();
}
