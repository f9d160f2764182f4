package com.privetix.common.beans.net.impl;

import android.content.Context;

/**
 * Sets the fields of a NetStateListener for the generated components.
 */
public final class NetStateListenerInjector {

    private NetStateListenerInjector() {
    }

    public static void injectContext(NetStateListener instance, Context context) {
        instance.context = context;
    }
}
