package com.privetix.paidashicore.publish.application.tasks;

import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.domain.table.IWork;

/**
 * Publishes an uploaded work for the account: names the uploaded file (fileKey) and the work. The
 * answer (JSON) is the task's result; it carries the play and share addresses.
 */
public class PublishTask extends AccountTask {

    static final String URL = "https://dashiapi.privetix.com/api/work/publish";

    private final HttpRequestClient httpClient;
    private final RequestParamsFactory requestParamsFactory;

    /**
     * With the core graph's client and parameters.
     */
    public PublishTask() {
        this(JallevoCore.getInstance().getJallevoCoreComponent().getAsyncHttpRequestClient(),
                JallevoCore.getInstance().getJallevoCoreComponent().getRequestParamsFactory());
    }

    public PublishTask(HttpRequestClient httpClient, RequestParamsFactory requestParamsFactory) {
        this.httpClient = httpClient;
        this.requestParamsFactory = requestParamsFactory;
    }

    private IWork work;
    private String fileKey;

    public void setWork(IWork work, String fileKey) {
        this.work = work;
        this.fileKey = fileKey;
    }

    @Override
    protected void startQueue() {
        notifyStart();
        ParamHolder params = requestParamsFactory.create();
        params.put("bid", account.getBid());
        params.put("workType", work.getWorkType());
        params.put("fileKey", fileKey);
        post(httpClient, URL, params);
    }
}
