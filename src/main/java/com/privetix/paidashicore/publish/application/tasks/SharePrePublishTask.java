package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.net.http.HttpRequestHandle;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.domain.table.IWork;
import com.privetix.system.service.account.IAccount;
import com.welretra.tools.queue.AbstractTask;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Announces a work that is to be shared, for the account. The answer (JSON) is the task's result.
 */
public class SharePrePublishTask extends AbstractTask {

    static final String URL = "https://dashiapi.privetix.com/api/share/prepublish";

    @Inject
    HttpRequestClient httpClient;
    @Inject
    RequestParamsFactory requestParamsFactory;
    @Inject
    Context context;
    @Inject
    IAccount account;

    private IWork work;
    private HttpRequestHandle request;

    public void setWork(IWork work) {
        this.work = work;
    }

    @Override
    protected void startQueue() {
        notifyStart();
        ParamHolder params = requestParamsFactory.create();
        params.put("bid", account.getBId());
        params.put("workType", work.getWorkType());
        params.put("duration", work.getDuration());
        request = httpClient.post(URL, params, new JsonResponseHandler() {
            @Override
            protected void onSuccess(JSONObject jsonObject) {
                notifySuccess(jsonObject);
            }

            @Override
            protected void onFail(Throwable error, String statusCode, String errorMsg) {
                notifyFail(error, errorMsg, statusCode);
            }
        });
    }

    @Override
    protected void stopQueue() {
        if (request != null) {
            request.cancel(true);
        }
        notifyStop();
    }

    @Override
    protected void pauseQueue() {
        notifyPause();
    }

    @Override
    protected void resumeQueue() {
        notifyResume();
    }
}
