/*
 * Fluent builder for share tasks: every setter returns the same builder so calls can chain, and
 * build turns the collected values into an IShareTask.
 */
package com.privetix.system.beans.task.shareTask;

import android.content.Context;

public interface ShareTaskBuilder {
    ShareTaskBuilder setId(int id);

    ShareTaskBuilder setPageUrl(String pageUrl);

    ShareTaskBuilder setPlatform(int platform);
    ShareTaskBuilder setDescription(String description);
    ShareTaskBuilder setTitle(String title);
    ShareTaskBuilder setContent(String content);
    ShareTaskBuilder setVid(String vid);
    ShareTaskBuilder setPicPath(String picPath);
    ShareTaskBuilder setToken(String token);

    /**
     * The argument is an Android Context even though it is named content; it is separate from the
     * value given to setContent.
     */
    IShareTask build(Context content);
}
