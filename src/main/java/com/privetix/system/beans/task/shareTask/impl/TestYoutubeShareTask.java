package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;

import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.ShareTaskParameter;

/**
 * The test binding of the Youtube share (TestShareTaskModule): posts nothing and answers shared with
 * the work's page.
 */
public class TestYoutubeShareTask extends TestShareTask {

    TestYoutubeShareTask(Context context, int id, ShareTaskParameter parameter) {
        super(context, id, parameter);
    }

    public static class Builder extends AbsShareTask.Builder {
        public Builder() {
            super(IShareTask.PLATFORM_YOUTUBE);
        }

        @Override
        protected IShareTask create(Context context, int id, ShareTaskParameter parameter) {
            return new TestYoutubeShareTask(context, id, parameter);
        }
    }
}
