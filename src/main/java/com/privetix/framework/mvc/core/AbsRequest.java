package com.privetix.framework.mvc.core;

/**
 * A request that CommandDispatcher hands to the command registered for its class. A cancelled
 * request gets no answer.
 */
public abstract class AbsRequest extends BaseEvent {

    private volatile boolean cancelled;

    public AbsRequest() {
    }

    public AbsRequest(String type) {
        super(type);
    }

    public AbsRequest(String type, Object data) {
        super(type, data);
    }

    /**
     * Drops the answer: the command's response no longer reaches the listener.
     */
    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
