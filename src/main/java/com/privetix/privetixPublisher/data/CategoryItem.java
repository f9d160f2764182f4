package com.privetix.privetixPublisher.data;

/**
 * A category (or a game in it) of the publisher's lists: its id and name.
 */
public class CategoryItem {
    public int id;
    public String label;

    public CategoryItem(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
