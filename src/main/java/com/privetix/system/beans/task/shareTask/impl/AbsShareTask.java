/*
 * Base of the per-platform share tasks run by a task queue. Starting the queue calls notifyStart,
 * then the subclass's share; its answer becomes notifySuccess with the page URL or notifyFail with
 * the platform's message. The nested Builder gathers fields into a working parameter. On build it
 * hands a new parameter with those values to the subclass's create.
 */
package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;

import com.privetix.common.core.net.params.RequestParamsFactory;
import com.privetix.core.framework.http.HttpRequestClient;
import com.privetix.framework.tools.taskqueue.TaskConfig;
import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.ShareTaskBuilder;
import com.privetix.system.beans.task.shareTask.ShareTaskParameter;
import com.welretra.tools.queue.AbstractTask;

/**
 * A share of one work to one platform. start hands the parameter to {@link #share}; its answer ends
 * the task as succeeded or failed (the message of a failure is the platform's). A ShareTaskComponent
 * gives the task its HTTP client and parameter factory.
 */
public abstract class AbsShareTask extends AbstractTask implements IShareTask {

    /**
     * Package-private, not private, so ShareTaskMembersInjector in this package can assign it and
     * the factory below directly.
     */
    HttpRequestClient httpRequestClient;
    RequestParamsFactory requestParamsFactory;

    protected final Context context;
    private final int taskId;
    private ShareTaskParameter parameter;

    protected AbsShareTask(Context context, int taskId, ShareTaskParameter parameter) {
        this.context = context;
        this.taskId = taskId;
        this.parameter = parameter;
    }

    /**
     * Shares the parameter's work and answers through the listener, once.
     */
    protected abstract void share(ShareTaskParameter parameter, ShareListener listener);

    protected interface ShareListener {
        void onShared(String pageUrl);

        void onNotShared(String message);
    }

    @Override
    public int getId() {
        // Zero is the builder's id when setId was never called, and then AbstractTask's own id is
        // used: setId(7) gives 7, no setId gives super.getId().
        return taskId != 0 ? taskId : super.getId();
    }

    @Override
    public int getPlatform() {
        return parameter.platform;
    }

    @Override
    public ShareTaskParameter getParameter() {
        return parameter;
    }

    @Override
    public void changeParameter(ShareTaskParameter newParameter) {
        // Replaces only the field; a share already started keeps the object startQueue handed it.
        parameter = newParameter;
    }

    @Override
    public String getPageUrl() {
        return parameter.pageUrl;
    }

    @Override
    protected void startQueue() {
        notifyStart();
        share(parameter, new ShareListener() {
            @Override
            public void onShared(String pageUrl) {
                // An answer is reported only while isStarted() holds; an answer that comes when it
                // does not is dropped.
                if (isStarted()) {
                    notifySuccess(pageUrl);
                }
            }

            @Override
            public void onNotShared(String message) {
                if (isStarted()) {
                    // The failure carries only the platform's message; the first and third
                    // arguments are left null.
                    notifyFail(null, message, null);
                }
            }
        });
    }

    @Override
    protected void stopQueue() {
        // Only reports the stop; the share already handed to share is not cancelled, and its later
        // answer goes through the isStarted checks above.
        notifyStop();
    }

    /**
     * Pausing and resuming do nothing to a share that is under way.
     */
    @Override
    protected void pauseQueue() {
    }

    @Override
    protected void resumeQueue() {
    }

    /**
     * Collects the parameter of a task of one platform; build makes the task.
     */
    public abstract static class Builder implements ShareTaskBuilder {
        /**
         * Package-private so TaskConfigInjector can set it; it stays null until injected.
         */
        TaskConfig taskConfig;
        private int id;
        /**
         * Working copy that the setters fill; each build copies its values, so one builder can
         * make several tasks.
         */
        private final ShareTaskParameter parameter = new ShareTaskParameter();

        /**
         * The subclass fixes the platform; setPlatform can still change it before build.
         */
        protected Builder(int platform) {
            parameter.platform = platform;
        }

        protected abstract IShareTask create(Context context, int id, ShareTaskParameter parameter);

        @Override
        public ShareTaskBuilder setId(int id) {
            this.id = id;
            return this;
        }

        @Override
        public ShareTaskBuilder setPageUrl(String pageUrl) {
            parameter.pageUrl = pageUrl;
            return this;
        }

        @Override
        public ShareTaskBuilder setPlatform(int platform) {
            parameter.platform = platform;
            return this;
        }

        @Override
        public ShareTaskBuilder setDescription(String description) {
            parameter.description = description;
            return this;
        }

        @Override
        public ShareTaskBuilder setTitle(String title) {
            parameter.title = title;
            return this;
        }

        @Override
        public ShareTaskBuilder setContent(String content) {
            parameter.content = content;
            return this;
        }

        @Override
        public ShareTaskBuilder setVid(String vid) {
            parameter.vid = vid;
            return this;
        }

        @Override
        public ShareTaskBuilder setPicPath(String picPath) {
            parameter.picPath = picPath;
            return this;
        }

        @Override
        public ShareTaskBuilder setToken(String token) {
            parameter.token = token;
            return this;
        }

        @Override
        public IShareTask build(Context content) {
            // A new parameter is built from the current values, so setter calls after build do not
            // reach the task already made; the id is 0 when setId was never called.
            return create(content, id, new ShareTaskParameter(parameter.platform, parameter.description,
                    parameter.title, parameter.content, parameter.vid, parameter.pageUrl, parameter.picPath,
                    parameter.token, parameter.md5));
        }
    }
}
