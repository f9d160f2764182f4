package com.privetix.jallevo.domain;

import android.content.Context;

import com.privetix.common.beans.download.Download;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.core.QualifierPackageContext;
import com.privetix.jallevo.com.JallevoApplication;

import javax.inject.Inject;

/**
 * Where the screens' models find the package context, the HTTP client, the request parameters and
 * the download queue. One per application graph.
 */
public class ModelLocator {

    @Inject
    @QualifierPackageContext.packageContext
    Context packagecontext;

    @Inject
    HttpRequestClient httpClient;

    @Inject
    RequestParamsFactory requestParamsFactory;

    @Inject
    Download download;

    public ModelLocator() {
        JallevoApplication.getInstance().getJallevoAddonComponent().inject(this);
    }
}
