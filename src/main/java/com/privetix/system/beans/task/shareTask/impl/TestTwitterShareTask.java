package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;

import com.privetix.system.beans.task.shareTask.IShareTask;
import com.privetix.system.beans.task.shareTask.ShareTaskParameter;

/**
 * The test binding of the Twitter share (TestShareTaskModule): posts nothing and answers shared with
 * the work's page.
 */
public class TestTwitterShareTask extends TestShareTask {

    TestTwitterShareTask(Context context, int id, ShareTaskParameter parameter) {
        super(context, id, parameter);
    }

    public static class Builder extends AbsShareTask.Builder {
        public Builder() {
            super(IShareTask.PLATFORM_TWITTER);
        }

        @Override
        protected IShareTask create(Context context, int id, ShareTaskParameter parameter) {
            return new TestTwitterShareTask(context, id, parameter);
        }
    }
}
