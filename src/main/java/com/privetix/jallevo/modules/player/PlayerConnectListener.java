/*
 * Waits for the player's connect-OK callback and only then calls start2 on the page's player view.
 */
package com.privetix.jallevo.modules.player;

import com.privetix.baselib.player.ConnectOKListener;

/**
 * Starts playing once the video has loaded.
 */
class PlayerConnectListener implements ConnectOKListener {
    private final PlayerActivity activity;

    PlayerConnectListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConnectOK() {
        activity.playerView.start2();
    }
}
