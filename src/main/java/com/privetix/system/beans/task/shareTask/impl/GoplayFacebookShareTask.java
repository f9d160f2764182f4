/*
 * Facebook share task: all sharing behaviour comes from GoplayShareTask, and the Builder fixes the
 * platform to PLATFORM_FACEBOOK and creates this class.
 */
package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;

import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.ShareTaskParameter;

/**
 * Shares a work to Facebook through the platform's share SDK with the user's token.
 */
public class GoplayFacebookShareTask extends GoplayShareTask {

    GoplayFacebookShareTask(Context context, int id, ShareTaskParameter parameter) {
        super(context, id, parameter);
    }

    /**
     * The constructor is package-private, so code outside this package gets tasks through this
     * builder.
     */
    public static class Builder extends AbsShareTask.Builder {
        public Builder() {
            super(IShareTask.PLATFORM_FACEBOOK);
        }

        @Override
        protected IShareTask create(Context context, int id, ShareTaskParameter parameter) {
            return new GoplayFacebookShareTask(context, id, parameter);
        }
    }
}
