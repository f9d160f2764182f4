package com.privetix.jallevo.download;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.jallevo.com.JallevoApplication;
import com.privetix.system.service.account.IAccount;

import javax.inject.Inject;

/**
 * The client of the log server, with the HTTP client, the request parameters and the account its
 * reports go out with. One per application graph.
 */
public class StatLogger {

    @Inject
    HttpRequestClient httpClient;

    @Inject
    RequestParamsFactory requestParamsFactory;

    @Inject
    IAccount account;

    public StatLogger() {
        JallevoApplication.getInstance().getJallevoAddonComponent().inject(this);
    }
}
