package com.privetix.framework.base.event;

/**
 * Something that happened, named by its type, as an IEventDispatcher sends it to the listeners of
 * that type. The target is the dispatcher that sent it.
 */
public interface IEvent {

    String getType();

    Object getTarget();

    void setTarget(Object target);
}
