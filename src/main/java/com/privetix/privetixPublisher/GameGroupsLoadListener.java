package com.privetix.privetixPublisher;

import com.privetix.privetixPublisher.data.DataListener;

/**
 * The categories arrived: the selector takes them. Without them the user is told to check the
 * network, and the list is asked for again once a network is back.
 */
class GameGroupsLoadListener implements DataListener {
    private final PublisherActivityBase activity;

    GameGroupsLoadListener(PublisherActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(boolean success) {
        if (success) {
            activity.sortSelector.reloadOptions();
        } else {
            activity.redTips.show(StringRes.aipaipublisher_msg_net, 3000);
            activity.registerUploadListener();
        }
    }
}
