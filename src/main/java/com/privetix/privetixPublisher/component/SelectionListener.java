package com.privetix.privetixPublisher.component;

/**
 * Told when a selector's choice is set.
 */
public interface SelectionListener {
    void onSelected();
}
