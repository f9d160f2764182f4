package com.privetix.framework.mvc.core;

import android.os.Looper;

/**
 * Handles the requests of the classes it is registered for. CommandDispatcher creates one
 * instance per command class and hands it every such request.
 */
public interface Command {

    /**
     * @param looper where the response is delivered; null delivers it on the command's thread
     */
    void handle(AbsRequest request, CommandResponseListener listener, Looper looper);

    /**
     * Called when the dispatcher drops this instance.
     */
    void destroy();
}
