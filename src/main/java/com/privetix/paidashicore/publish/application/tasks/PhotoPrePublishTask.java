package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.common.net.http.HttpRequestHandle;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.domain.table.PhotoWork;
import com.privetix.system.service.account.IAccount;
import com.welretra.tools.queue.AbstractTask;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Announces a photo work (an album) before its upload: its title, text, place and number of
 * photos, for the account. The answer (JSON) is the task's result.
 */
public class PhotoPrePublishTask extends AbstractTask {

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
    private HttpRequestHandle request;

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
