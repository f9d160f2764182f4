package com.privetix.baselib.player;

/**
 * Told when the player has loaded its source and can start.
 */
public interface ConnectOKListener {
    void onConnectOK();
}
