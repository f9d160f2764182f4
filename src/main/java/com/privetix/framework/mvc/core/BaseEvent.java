/*
 * An IEvent holding a type string and an optional payload. Only the payload can change after
 * construction, through setData. The no-argument constructor leaves both the type and the payload
 * null.
 */
package com.privetix.framework.mvc.core;

import com.privetix.framework.base.event.IEvent;

/**
 * An event named by its type string, with an optional payload.
 */
public class BaseEvent implements IEvent {

    private String type;

    private Object data;

    public BaseEvent() {
    }

    public BaseEvent(String type) {
        this.type = type;
    }

    public BaseEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public String getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
