package com.privetix.common.beans.net.impl;

/**
 * Creates NetStateListeners for the generated components.
 */
public final class NetStateListenerFactory {

    private NetStateListenerFactory() {
    }

    public static NetStateListener newNetStateListenerImpl() {
        return new NetStateListener();
    }
}
