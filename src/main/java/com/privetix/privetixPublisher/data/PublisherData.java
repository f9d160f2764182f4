package com.privetix.privetixPublisher.data;

/**
 * The publisher's lists shared by its screens and selectors.
 */
public class PublisherData {
    private static final GameGroups gameGroups = new GameGroups();

    public static GameGroups getGameGroups() {
        return gameGroups;
    }
}
