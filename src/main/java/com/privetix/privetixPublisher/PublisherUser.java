package com.privetix.privetixPublisher;

/**
 * The host app's logged-in user, as the publisher sends it with a work.
 */
public interface PublisherUser {
    /**
     * "" when nobody is logged in.
     */
    String getUserId();

    String getNickname();
}
