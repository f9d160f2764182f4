package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.system.service.account.IAccount;

import javax.inject.Inject;

/**
 * Announces a photo work (an album) before its upload: its title, text, place and number of
 * photos, for the account. The answer (JSON) is the task's result.
 */
public class PhotoPrePublishTask extends JsonRequestTask {

    static final String URL = "https://dashiapi.privetix.com/api/photo/prepublish";

    @Inject
    HttpRequestClient httpClient;
    @Inject
    RequestParamsFactory requestParamsFactory;
    @Inject
    Context context;
    @Inject
    IAccount account;

    private PhotoWork work;

    public void setWork(PhotoWork work) {
        this.work = work;
    }

    @Override
    protected void startQueue() {
        notifyStart();
        ParamHolder params = requestParamsFactory.create();
        params.put("bid", account.getBId());
        params.put("title", work.getTitle());
        params.put("detail", work.getDetail());
        params.put("lbs", work.getLbs());
        params.put("count", work.getPhotos().size());
        post(httpClient, URL, params);
    }
}
