package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;

import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.ShareTaskParameter;

import share.sdk.PlatformShareSdk;

/**
 * Shares a work to Facebook through the platform's share SDK with the user's token.
 */
public class GoplayFacebookShareTask extends AbsShareTask {

    GoplayFacebookShareTask(Context context, int id, ShareTaskParameter parameter) {
        super(context, id, parameter);
    }

    @Override
    protected void share(final ShareTaskParameter parameter, final ShareListener listener) {
        PlatformShareSdk.share(parameter.platform, parameter.token, parameter.title, parameter.content,
                parameter.pageUrl, parameter.picPath, (shared, message) -> {
                    if (shared) {
                        listener.onShared(parameter.pageUrl);
                    } else {
                        listener.onNotShared(message);
                    }
                });
    }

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
