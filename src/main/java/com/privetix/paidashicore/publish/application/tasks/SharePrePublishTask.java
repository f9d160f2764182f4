/*
 * Announces a work to be shared by posting its type and duration with the account's bid through
 * JsonRequestTask.post, so the server's JSON answer becomes the task's result and stopping the
 * task cancels the request.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.system.service.account.IAccount;

import javax.inject.Inject;

/**
 * Announces a work that is to be shared, for the account. The answer (JSON) is the task's result.
 */
public class SharePrePublishTask extends JsonRequestTask {

    static final String URL = "https://dashiapi.privetix.com/api/share/prepublish";

    @Inject
    HttpRequestClient httpClient;
    @Inject
    RequestParamsFactory requestParamsFactory;
    @Inject
    Context context;
    @Inject
    IAccount account;

    /**
     * Must be set with setWork before startQueue, which reads it without a null check.
     */
    private IWork work;

    public void setWork(IWork work) {
        this.work = work;
    }

    @Override
    protected void startQueue() {
        // Start is reported before the parameters are built, so listeners see the task as started
        // even if building them throws.
        notifyStart();
        // A new holder from the factory on each start, with the bid, type and duration added to
        // it.
        ParamHolder params = requestParamsFactory.create();
        params.put("bid", account.getBId());
        params.put("workType", work.getWorkType());
        params.put("duration", work.getDuration());
        post(httpClient, URL, params);
    }
}
