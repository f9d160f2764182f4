package com.privetix.framework.base.event;

/**
 * Something that happened, named by its type, as an IEventDispatcher sends it to the listeners of
 * that type.
 */
public interface IEvent {

    String getType();
}
