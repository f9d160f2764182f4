/*
 * Declares the contract for a queued share task aimed at one social platform, extending the
 * task-queue type. It exposes the platform code, the page address and the ShareTaskParameter that
 * carries what gets shared, and it lets that parameter be replaced after the task exists.
 */
package com.privetix.system.beans.task.shareTask;

import com.privetix.framework.tools.taskqueue.ITask;

public interface IShareTask extends ITask {

    /**
     * The four codes are distinct powers of two (1, 2, 4, 8), so each one occupies its own bit.
     */
    public static final int PLATFORM_FACEBOOK = 1;
    public static final int PLATFORM_GOOGLE = 2;
    public static final int PLATFORM_TWITTER = 4;
    public static final int PLATFORM_YOUTUBE = 8;


    public int getPlatform();

    public ShareTaskParameter getParameter();
    void changeParameter(ShareTaskParameter newParameter);

    public String getPageUrl();
}
