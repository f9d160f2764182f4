package com.privetix.jallevo;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.bean.Account;
import com.privetix.system.component.cookie.CookieManager2;

import javax.inject.Inject;

/**
 * A request to the server with what it goes out with: the signed-in account, its cookies, the HTTP
 * client and the request parameters; set through the graph's inject(BaseHttpRequest).
 */
public class BaseHttpRequest {

    protected Account mAccount;
    protected CookieManager2 mCookieManager;
    protected HttpRequestClient httpClient;
    protected RequestParamsFactory mRequestParamsFactory;

    @Inject
    public void setMAccount(Account mAccount) {
        this.mAccount = mAccount;
    }

    @Inject
    public void setMCookieManager(CookieManager2 mCookieManager) {
        this.mCookieManager = mCookieManager;
    }

    @Inject
    public void setHttpClient(HttpRequestClient httpClient) {
        this.httpClient = httpClient;
    }

    @Inject
    public void setMRequestParamsFactory(RequestParamsFactory mRequestParamsFactory) {
        this.mRequestParamsFactory = mRequestParamsFactory;
    }
}
