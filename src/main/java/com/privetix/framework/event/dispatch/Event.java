package com.privetix.framework.event.dispatch;

import com.privetix.framework.base.event.IEvent;

/**
 * The event listeners receive: a type and the target that sent it.
 */
public class Event implements IEvent {

    private final String type;
    private Object target;

    public Event(String type) {
        this(type, null);
    }

    public Event(String type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public String getType() {
        return type;
    }

    public Object getTarget() {
        return target;
    }

    public void setTarget(Object target) {
        this.target = target;
    }
}
