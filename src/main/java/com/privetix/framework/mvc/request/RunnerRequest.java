package com.privetix.framework.mvc.request;

import android.os.Looper;

import com.privetix.framework.mvc.core.AbsRequest;
import com.privetix.framework.mvc.core.Command;
import com.privetix.framework.mvc.core.CommandResponseListener;

/**
 * A request that runs a piece of code, on the thread the request is posted with.
 */
public class RunnerRequest extends AbsRequest {

    public static final String RUN = "RunnerRequest_run";

    private final Runnable runnable;

    public RunnerRequest(Runnable runnable) {
        super(RUN);
        this.runnable = runnable;
    }

    /**
     * Runs the runnable of each RunnerRequest.
     */
    public static class RunnerCommand implements Command {

        @Override
        public void handle(AbsRequest request, CommandResponseListener listener, Looper looper) {
            ((RunnerRequest) request).runnable.run();
        }

        @Override
        public void destroy() {
        }
    }
}
