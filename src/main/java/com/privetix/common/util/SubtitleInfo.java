package com.privetix.common.util;

import com.privetix.framework.beans.net.NetRequest;
import com.privetix.framework.utils.ImageUtils;

import okhttp3.Call;

/**
 * The handle that HttpRequestClient returns for each request. Under this name the image helpers
 * of ImageUtils (getClose2N) are reachable as well.
 */
public class SubtitleInfo extends ImageUtils implements NetRequest {

    private final Call call;
    private volatile boolean cancelled;
    private volatile boolean finished;

    public SubtitleInfo(Call call) {
        this.call = call;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (cancelled || finished) {
            return false;
        }
        cancelled = true;
        if (mayInterruptIfRunning || !call.isExecuted()) {
            call.cancel();
        }
        return true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void markFinished() {
        finished = true;
    }
}
