package com.privetix.privetixPublisher.editer;

import com.privetix.baselib.player.ConnectOKListener;

/**
 * The video is loaded: the picture shows the kept part's start.
 */
class ConnectListener implements ConnectOKListener {
    private final EditerActivityBase activity;

    ConnectListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectOK() {
        activity.playerView.seekTo((int) activity.cutBar.getStart());
    }
}
