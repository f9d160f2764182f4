package com.privetix.jallevo.presentation.adapter.list;

import android.content.Context;
import android.widget.BaseAdapter;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierApplicationContext;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.protocol.jallevo.cache.CacheStore;
import com.privetix.system.service.account.IAccount;

import javax.inject.Inject;

/**
 * Base of the list adapters whose items come from the server: the cache, the HTTP client, the
 * request parameters and the account they load with, and both contexts; set through the
 * application graph's inject(ListAdapter).
 */
public abstract class ListAdapter extends BaseAdapter {

    @Inject
    protected CacheStore cache;

    @Inject
    protected HttpRequestClient httpClient;

    @Inject
    protected RequestParamsFactory requestParamsFactory;

    @Inject
    protected IAccount account;

    @Inject
    @QualifierApplicationContext.applicatonContext
    protected Context context;

    @Inject
    @QualifierPackageContext.packageContext
    protected Context packagecontext;
}
