package com.welretra.network.request;

import com.welretra.network.params.ParamsCreator;

/**
 * How the APIs of a client talk to their server: the timeout of a request, and the parameter sets
 * its requests start from.
 */
public class NetworkConfig implements ParamsCreator {

    public static final int DEFAULT_TIMEOUT_MS = 15000;

    private final int timeoutMillis;

    public NetworkConfig() {
        this(DEFAULT_TIMEOUT_MS);
    }

    public NetworkConfig(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public RequestParams createParams() {
        return new RequestParams();
    }
}
