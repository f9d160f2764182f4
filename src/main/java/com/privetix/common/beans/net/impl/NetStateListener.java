package com.privetix.common.beans.net.impl;

import android.content.Context;

/**
 * Watches the device's network for a NetState. Its context is injected after creation.
 */
public class NetStateListener {

    Context context;

    public Context getContext() {
        return context;
    }
}
