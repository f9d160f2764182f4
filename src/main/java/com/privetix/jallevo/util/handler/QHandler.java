package com.privetix.jallevo.util.handler;

import com.privetix.core.framework.http.HttpRequestClient;

import javax.inject.Inject;

/**
 * A handler of server queries, with the HTTP client they go out on; filled by the graph's
 * inject(QHandler).
 */
public class QHandler {

    @Inject
    HttpRequestClient mClient;
}
