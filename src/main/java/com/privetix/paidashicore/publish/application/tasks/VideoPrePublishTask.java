/*
 * Announces a video work before its upload by posting its title, text, tag, both game ids,
 * duration and mobile type through JsonRequestTask.post, so the JSON answer becomes the task's
 * result and stopping the task cancels the request.
 */
package com.privetix.paidashicore.publish.application.tasks;

import android.content.Context;

import com.privetix.base.net.http.ParamHolder;
import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.paidashicore.domain.table.VideoWork;

import javax.inject.Inject;

/**
 * Announces a video work before its upload: its title, text, tag and game. The answer (JSON) is the
 * task's result.
 */
public class VideoPrePublishTask extends JsonRequestTask {

    static final String URL = "https://dashiapi.privetix.com/api/video/prepublish";

    @Inject
    HttpRequestClient httpClient;
    @Inject
    RequestParamsFactory requestParamsFactory;
    @Inject
    Context context;

    /**
     * Must be set with setWork before startQueue, which reads every field from it without a null
     * check.
     */
    private VideoWork work;

    public void setWork(VideoWork work) {
        this.work = work;
    }

    @Override
    protected void startQueue() {
        // Start is reported first, then a new holder from the factory gets the seven fields added
        // before the post.
        notifyStart();
        ParamHolder params = requestParamsFactory.create();
        params.put("title", work.getTitle());
        params.put("detail", work.getDetail());
        params.put("tag", work.getTag());
        params.put("gameId", work.getGameId());
        params.put("gameIdF", work.getGameIdF());
        params.put("duration", work.getDuration());
        params.put("mobileType", work.getMobileType());
        post(httpClient, URL, params);
    }
}
