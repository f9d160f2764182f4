/*
 * Holds the single NetworkConfig. The first init wins, and later calls leave it unchanged even if
 * they pass a different config. getClient returns null until some init has run.
 */
package com.privetix.basiclibrary.net;

import android.content.Context;

import com.welretra.network.request.NetworkConfig;

/**
 * 基础SDK各接口共用的网络配置：第一次 init 时设定，未给配置时用默认配置。
 */
public class HttpClientHolder {
    private static final HttpClientHolder INSTANCE = new HttpClientHolder();

    private NetworkConfig client;

    private HttpClientHolder() {
    }

    public static HttpClientHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        init(context, null);
    }

    public synchronized void init(Context context, NetworkConfig config) {
        if (client == null) {
            // A null config picks a new default NetworkConfig.
            client = config != null ? config : new NetworkConfig();
        }
    }

    public synchronized NetworkConfig getClient() {
        return client;
    }
}
