package com.privetix.common.core.net;

import com.privetix.common.beans.net.impl.NetStateListener;

/**
 * The state of the device's network, as its listener sees it.
 */
public class NetState {

    private final NetStateListener listener;

    public NetState(NetStateListener listener) {
        this.listener = listener;
    }

    public NetStateListener getListener() {
        return listener;
    }
}
