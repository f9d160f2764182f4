package com.privetix.framework.mvc.core;

/**
 * A request that CommandDispatcher hands to the command registered for its class.
 */
public abstract class AbsRequest extends BaseEvent {

    public AbsRequest() {
    }

    public AbsRequest(String type) {
        super(type);
    }

    public AbsRequest(String type, Object data) {
        super(type, data);
    }
}
