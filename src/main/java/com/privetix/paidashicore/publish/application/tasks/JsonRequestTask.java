package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.base.core.http.JsonResponseHandler;
import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.net.http.HttpRequestHandle;
import com.privetix.core.framework.http.HttpRequestClient;
import com.welretra.tools.queue.AbstractTask;

import org.json.JSONObject;

/**
 * A publishing task that is one request to the server: the answer (JSON) is the task's result;
 * stopping the task cancels the request.
 */
abstract class JsonRequestTask extends AbstractTask {

    private HttpRequestHandle request;

    /**
     * Posts the parameters to the address; the task succeeds with the answer or fails with its error.
     */
    protected void post(HttpRequestClient httpClient, String url, ParamHolder params) {
        request = httpClient.post(url, params, new JsonResponseHandler() {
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
