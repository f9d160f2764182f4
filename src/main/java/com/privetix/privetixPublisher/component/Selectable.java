package com.privetix.privetixPublisher.component;

/**
 * A selector of the publish form: a two-level choice (category and game or sort) that opens its
 * list and shows what was chosen.
 */
public interface Selectable {
    void setSelection(int first, int second, String label, boolean direct);

    void openWheel();

    /**
     * Takes the lists again after they were loaded.
     */
    void reloadOptions();

    int getSltDataFirst();

    int getSltDataSecond();

    String getSltLableSecond();

    void setOnTouchListener(android.view.View.OnTouchListener listener);
}
