/*
 * Implements share by passing the parameter's platform, token, title, content, page URL and
 * picture path to PlatformShareSdk. Its callback is turned into one call on the listener.
 */
package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;

import com.privetix.system.beans.task.shareTask.ShareTaskParameter;

import share.sdk.PlatformShareSdk;

/**
 * Shares a work to its platform through the platform's share SDK with the user's token.
 */
abstract class GoplayShareTask extends AbsShareTask {

    GoplayShareTask(Context context, int id, ShareTaskParameter parameter) {
        super(context, id, parameter);
    }

    @Override
    protected void share(final ShareTaskParameter parameter, final ShareListener listener) {
        PlatformShareSdk.share(parameter.platform, parameter.token, parameter.title, parameter.content,
                parameter.pageUrl, parameter.picPath, (shared, message) -> {
                    // On success the page reported is the parameter's pageUrl, not a value from
                    // the SDK; on failure the SDK's message is passed on unchanged.
                    if (shared) {
                        listener.onShared(parameter.pageUrl);
                    } else {
                        listener.onNotShared(message);
                    }
                });
    }
}
