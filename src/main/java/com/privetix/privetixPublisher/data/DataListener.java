package com.privetix.privetixPublisher.data;

/**
 * Told when a list the publisher loads from its server has arrived (true) or could not be had
 * (false).
 */
public interface DataListener {
    void onLoaded(boolean success);
}
