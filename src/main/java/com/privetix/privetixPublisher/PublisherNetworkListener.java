/*
 * Each network change arrives as an Object; only Boolean.TRUE starts activity.uploader.load(), so
 * false, null or a non-Boolean value is ignored, and every TRUE loads again.
 */
package com.privetix.privetixPublisher;

import com.privetix.baselib.net.monitor.NetworkStateListener;

/**
 * A network is back: the categories are asked for again.
 */
class PublisherNetworkListener implements NetworkStateListener {
    private final PublisherActivityBase activity;

    PublisherNetworkListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(Object connected) {
        if (Boolean.TRUE.equals(connected)) {
            activity.uploader.load();
        }
    }
}
