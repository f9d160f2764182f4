package com.privetix.system.beans.task.shareTask.impl;

import android.content.Context;

import com.privetix.system.beans.task.shareTask.ShareTaskParameter;

/**
 * The test binding of a share (TestShareTaskModule): posts nothing and answers shared with the
 * work's page.
 */
abstract class TestShareTask extends AbsShareTask {

    TestShareTask(Context context, int id, ShareTaskParameter parameter) {
        super(context, id, parameter);
    }

    @Override
    protected void share(ShareTaskParameter parameter, ShareListener listener) {
        listener.onShared(parameter.pageUrl);
    }
}
