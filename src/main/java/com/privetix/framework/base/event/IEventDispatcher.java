package com.privetix.framework.base.event;

/**
 * Sends events to the listeners added for their type.
 */
public interface IEventDispatcher {

    void addEventListener(String type, IEventListener listener);

    void removeEventListener(String type, IEventListener listener);

    boolean hasEventListener(String type, IEventListener listener);

    void dispatchEvent(IEvent event);
}
